package com.brabeza;

/** The units a Duration is given in; a day counts the project's hours per day. */
public enum TimeUnit {
    HOURS,
    DAYS
}
