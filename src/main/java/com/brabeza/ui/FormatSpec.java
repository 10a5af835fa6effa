package com.brabeza.ui;

import com.brabeza.DateOrder;

/** A date format preset: its day-first and month-first patterns, under its key. */
public class FormatSpec {

    private final String dayFirst;
    private final String monthFirst;
    private final int key;

    public FormatSpec(String dayFirst, String monthFirst, int key) {
        this.dayFirst = dayFirst;
        this.monthFirst = monthFirst;
        this.key = key;
    }

    /** The pattern for the given order name; month first only for the month-first order. */
    public String pattern(String order) {
        return DateFormats.orderFor(order) == DateOrder.MDY ? monthFirst : dayFirst;
    }

    public int key() {
        return key;
    }
}
