/*
 * Works out the open project's time range by scanning every activity's start and finish values on
 * each call; nothing is cached. getRangeStart falls back to the current time, and getRangeEnd
 * falls back to getRangeStart, so both always return a date.
 */
package com.brabeza.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import com.brabeza.Event;
import com.brabeza.TreeNode;

/** The time range of the open project: from its activities' earliest start to the end of the day of their latest finish. */
public class Clock {

    public static Date getRangeStart() {
        Date start = null;
        Event event = AppContext.getEvent();
        if (event != null) {
            for (TreeNode n : event.getNodes()) {
                Date d = (Date) n.getValue(TreeNode.START);
                if (d != null && (start == null || d.before(start))) {
                    start = d;
                }
            }
        }
        // With no project open or no start dates, the range begins at the current time.
        return start == null ? new Date() : start;
    }

    public static Date getRangeEnd() {
        Date end = null;
        Event event = AppContext.getEvent();
        if (event != null) {
            for (TreeNode n : event.getNodes()) {
                Date d = (Date) n.getValue(TreeNode.FINISH);
                if (d != null && (end == null || d.after(end))) {
                    end = d;
                }
            }
        }
        if (end == null) {
            // With no finish dates, the end equals the start, which gives an empty range.
            return getRangeStart();
        }
        GregorianCalendar day = new GregorianCalendar();
        day.setTime(end);
        // Truncating and then adding one day turns a latest finish at 14:30 into midnight at the
        // start of the following day, so the whole last day is included.
        CalendarUtil.alignToPeriod(day, false);
        day.add(Calendar.DATE, 1);
        return day.getTime();
    }
}
