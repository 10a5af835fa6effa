package com.brabeza;

/**
 * One of the five units an amount of time is given in (the entry panel's unit choices,
 * in their order): hours, days, weeks, months, years. Dates are whole days, so a unit
 * counts in days; an hour is a day's share in the project's hours per day.
 */
public class Unit {
    private static final Unit[] UNITS = {
        new Unit(0), new Unit(1), new Unit(7), new Unit(30), new Unit(365)
    };

    /** The days of one unit; 0 for the hour, which depends on the project's day. */
    private final int days;

    private Unit(int days) {
        this.days = days;
    }

    /** The unit at the given position of the unit choices (0 hours ... 4 years). */
    public static Unit getInstance(int index) {
        return UNITS[index];
    }

    /** The length of one unit in days, for a project whose day has the given hours. */
    public double getDays(double hoursPerDay) {
        return days == 0 ? 1.0 / hoursPerDay : days;
    }
}
