package com.brabeza.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Calendar arithmetic for the filter toolbar and the period table. */
public class CalendarUtil {

    /** Sets the calendar to the start of its day, or of its month when toMonth is true. */
    public static void truncate(GregorianCalendar calendar, boolean toMonth) {
        // HOUR_OF_DAY, not HOUR, so afternoon times also go back to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (toMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** The quarter (1 to 4) of a month (Calendar.JANUARY to Calendar.DECEMBER). */
    public static int quarterOf(int month) {
        // Integer division: months 0 to 2 give 1, month 11 gives 4.
        return month / 3 + 1;
    }

    /** Aligns a period column's date to the start of its day, or of its month when toMonth is true. */
    public static void alignToPeriod(GregorianCalendar date, boolean toMonth) {
        truncate(date, toMonth);
    }
}
