package com.brabeza;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import com.brabeza.ui.CalendarUtil;
import com.brabeza.ui.DateFormats;
import com.brabeza.ui.MessageUtil;

/**
 * A criterion of the filter toolbar: an activity date (field 2 start, 3 finish, as TreeNode.getValue)
 * between two bounds, an activity running within them, or a list entry (status, type, level, resource).
 */
public class DateRange {
    private final int field;
    private final Operator operator;
    private final Date from;
    private final Date to;
    /** the bounds are whole days, shown without their time */
    private final boolean wholeDays;
    private String entry;
    private boolean virtual;

    public DateRange(int field, Operator operator, Date from, Date to, boolean wholeDays) {
        this.field = field;
        this.operator = operator;
        this.from = from;
        this.to = to;
        this.wholeDays = wholeDays;
    }

    private static LinkedList<DateRange> of(int field, Operator operator, Date from, Date to, boolean wholeDays) {
        LinkedList<DateRange> criteria = new LinkedList<DateRange>();
        criteria.add(new DateRange(field, operator, from, to, wholeDays));
        return criteria;
    }

    /** The given field between the bounds. */
    public static LinkedList<DateRange> range(int field, Date from, Date to) {
        return of(field, Operator.BETWEEN, from, to, true);
    }

    /** The start (or, when start is false, the finish) between bounds computed from a given time. */
    public static LinkedList<DateRange> localRange(Date from, Date to, boolean start) {
        return range(start ? TreeNode.START : TreeNode.FINISH, from, to);
    }

    /** Activities running at some time between the bounds. */
    public static LinkedList<DateRange> period(Date from, Date to) {
        return of(0, Operator.OVERLAPS, from, to, true);
    }

    /** Activities running between bounds computed from a given time. */
    public static LinkedList<DateRange> localPeriod(Date from, Date to) {
        return period(from, to);
    }

    /** Activities starting from the first to the last of two days picked by the user. */
    public static LinkedList<DateRange> customRange(Date first, Date last) {
        return range(TreeNode.START, dayStart(first), dayEnd(last));
    }

    /** Activities running at some time from the first to the last of two days picked by the user. */
    public static LinkedList<DateRange> customPeriod(Date first, Date last) {
        return period(dayStart(first), dayEnd(last));
    }

    /** Activities running on the given day. */
    public static LinkedList<DateRange> onDate(Date day) {
        return customPeriod(day, day);
    }

    /** Activities running today. */
    public static LinkedList<DateRange> thisDay() {
        return onDate(new Date());
    }

    public static LinkedList<DateRange> last24Hours() {
        return recent(Calendar.HOUR_OF_DAY, 24);
    }

    public static LinkedList<DateRange> last7Days() {
        return recent(Calendar.DAY_OF_YEAR, 7);
    }

    public static LinkedList<DateRange> last30Days() {
        return recent(Calendar.DAY_OF_YEAR, 30);
    }

    public static LinkedList<DateRange> last90Days() {
        return recent(Calendar.DAY_OF_YEAR, 90);
    }

    public static LinkedList<DateRange> last365Days() {
        return recent(Calendar.DAY_OF_YEAR, 365);
    }

    /** Activities running at some time in the given span up to now. */
    private static LinkedList<DateRange> recent(int unit, int amount) {
        GregorianCalendar since = new GregorianCalendar();
        Date now = since.getTime();
        since.add(unit, -amount);
        return of(0, Operator.OVERLAPS, since.getTime(), now, false);
    }

    /** The criterion that a list entry stands for; a virtual resource's entry is given without its prefix. */
    public static LinkedList<DateRange> parse(String text, boolean virtual, Event event) {
        LinkedList<DateRange> criteria = of(0, Operator.EQUALS, null, null, true);
        criteria.getFirst().entry = text;
        criteria.getFirst().virtual = virtual && event.getVirtualResources().contains(text);
        return criteria;
    }

    /** The criterion as the toolbar's selections show it, dates in the given format. */
    public String describe(SimpleDateFormat format) {
        switch (operator) {
            case EQUALS:
                return virtual ? MessageUtil.getMessage("filter.virtual") + " " + entry : entry;
            case BETWEEN:
                return MessageUtil.getMessage(field == TreeNode.FINISH ? "column.finish" : "column.start") + " "
                        + format(format, from) + " - " + format(format, to);
            case OVERLAPS:
                return MessageUtil.getMessage("filter.active") + " " + format(format, from) + " - " + format(format, to);
            default:
                return MessageUtil.getMessage("filter.allDates");
        }
    }

    private String format(SimpleDateFormat format, Date date) {
        return wholeDays ? format.format(date) : format.format(date) + " " + new SimpleDateFormat(DateFormats.dateTimeOnly).format(date);
    }

    private static Date dayStart(Date day) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(day);
        CalendarUtil.truncate(calendar, false);
        return calendar.getTime();
    }

    private static Date dayEnd(Date day) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(dayStart(day));
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }
}
