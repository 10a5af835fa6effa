package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import com.brabeza.Duration;
import com.brabeza.Event;
import com.brabeza.Leaf;
import com.brabeza.TimeUnit;
import com.brabeza.TreeNode;

/**
 * Builds the Totals of a row of the period table: the row's work spread evenly over the working days
 * (Monday to Friday) of its activity, summed per period key (the period's start, as PeriodTableModel's columns).
 */
public class RowBuilder {

    /** An activity: the work of its assignments, or the project's hours per day on each working day when it has none. */
    public static HashMap<String, Totals> buildNodeTotals(TreeNode node, int period) {
        ArrayList<GregorianCalendar> days = workingDays(node);
        double hours = 0;
        for (Leaf leaf : node.getAssignments()) {
            hours += leaf.getWork();
        }
        // An activity with no assignments has summed work of zero, so its hours come from its
        // working-day count instead. For example, 5 working days at an 8-hour project day give 40
        // hours.
        if (node.getAssignments().isEmpty()) {
            hours = new Duration(days.size(), TimeUnit.DAYS, AppContext.getEvent()).getHours();
        }
        return spread(hours, days, period);
    }

    /** A resource assignment: its work over its activity's working days. */
    public static HashMap<String, Totals> buildLeafTotals(Leaf leaf, int period) {
        return spread(leaf.getWork(), workingDays(leaf.getActivity()), period);
    }

    /**
     * Returns an empty list when start or finish is missing. spread then builds no totals.
     */
    private static ArrayList<GregorianCalendar> workingDays(TreeNode node) {
        ArrayList<GregorianCalendar> days = new ArrayList<GregorianCalendar>();
        Date start = (Date) node.getValue(TreeNode.START);
        Date finish = (Date) node.getValue(TreeNode.FINISH);
        if (start == null || finish == null) {
            return days;
        }
        GregorianCalendar day = new GregorianCalendar();
        day.setTime(start);
        // Aligned the same way as the range start in spread, so day offsets between them come out
        // whole.
        CalendarUtil.alignToPeriod(day, false);
        // The finish day itself is included when its aligned time is not after finish.
        while (!day.getTime().after(finish)) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY) {
                days.add((GregorianCalendar) day.clone());
            }
            day.add(Calendar.DATE, 1);
        }
        return days;
    }

    private static HashMap<String, Totals> spread(double hours, ArrayList<GregorianCalendar> days, int period) {
        HashMap<String, Double> sums = new HashMap<String, Double>();
        GregorianCalendar rangeStart = new GregorianCalendar();
        rangeStart.setTime(Clock.getRangeStart());
        CalendarUtil.alignToPeriod(rangeStart, false);
        for (GregorianCalendar day : days) {
            String key = periodKey(day, period, rangeStart);
            Double sum = sums.get(key);
            // Each working day gets an equal share, for example 40 hours over 5 days gives 8 per
            // day. Days that fall in one period add up under one key. Division happens only inside
            // the loop, so days is never empty here.
            sums.put(key, (sum == null ? 0 : sum) + hours / days.size());
        }
        Event settings = AppContext.getEvent();
        HashMap<String, Totals> totals = new HashMap<String, Totals>();
        for (String key : sums.keySet()) {
            totals.put(key, new Totals(new Duration(sums.get(key), TimeUnit.HOURS, settings)));
        }
        return totals;
    }

    /** The start of the period holding the day: 3 days and weeks count from the range start, as the columns do. */
    private static String periodKey(GregorianCalendar day, int period, GregorianCalendar rangeStart) {
        GregorianCalendar key = (GregorianCalendar) day.clone();
        if (period == 1 || period == 2) {
            int length = period == 1 ? 3 : 7;
            // Rounding absorbs days of 23 or 25 hours at daylight-saving changes, where the
            // millisecond difference is not a multiple of 86400000.
            int offset = (int) Math.round((day.getTimeInMillis() - rangeStart.getTimeInMillis()) / 86400000.0);
            key = (GregorianCalendar) rangeStart.clone();
            // floorDiv puts days before the range start into earlier periods. With length 3,
            // offset -1 gives -3, where plain division would give 0.
            key.add(Calendar.DATE, Math.floorDiv(offset, length) * length);
        }
        // Periods 0 (day) and 3 (month) are keyed from the day itself. Only period 3 passes true.
        CalendarUtil.alignToPeriod(key, period >= 3);
        return Long.toString(key.getTimeInMillis());
    }
}
