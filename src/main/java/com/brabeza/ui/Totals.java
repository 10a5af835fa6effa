package com.brabeza.ui;

import com.brabeza.Duration;

/** What a row of the period table holds in one period: its work there. */
public class Totals {
    private final Duration duration;

    public Totals(Duration duration) {
        this.duration = duration;
    }

    public double getHours() {
        return duration.getHours();
    }

    @Override
    public String toString() {
        return duration.toString();
    }
}
