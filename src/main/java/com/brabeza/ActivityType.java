package com.brabeza;

/** How an activity's work is scheduled. */
public enum ActivityType {
    FIXED_DURATION, FIXED_UNITS, FIXED_WORK
}
