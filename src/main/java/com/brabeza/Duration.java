package com.brabeza;

import java.text.NumberFormat;

/** A length of work, kept in hours; the project's settings give the hours of a day and the number format. */
public class Duration {
    private final double hours;
    private final Event settings;

    public Duration(double value, TimeUnit unit, Event settings) {
        this.settings = settings;
        this.hours = unit == TimeUnit.DAYS ? value * settings.getHoursPerDay() : value;
    }

    public double getHours() {
        return hours;
    }

    @Override
    public String toString() {
        NumberFormat format = settings.getNumberFormat();
        format.setMaximumFractionDigits(1); // fits a period column
        return format.format(hours);
    }
}
