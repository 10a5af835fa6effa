package com.brabeza;

/** A number of units of time (a length, or a value per unit) on the calendar of a project. */
public class Amount {
    private final double value;
    private final Unit unit;
    private final Event calendar;

    public Amount(double value, Unit unit, Event calendar) {
        this.value = value;
        this.unit = unit;
        this.calendar = calendar;
    }

    /** The length this amount gives, in days of the project's calendar. */
    public double getDays() {
        return value * unit.getDays(calendar.getHoursPerDay());
    }

    /** The share of this amount for one day, when it is a value per unit. */
    public double perDay() {
        return value / unit.getDays(calendar.getHoursPerDay());
    }
}
