package com.brabeza;

/** How a DateRange criterion compares an activity's value with its bounds. */
public enum Operator {
    /** any value passes */
    IS_ANY_VALUE,
    /** the field's date lies between the bounds */
    BETWEEN,
    /** the activity runs at some time between the bounds */
    OVERLAPS,
    /** the value is the criterion's entry */
    EQUALS
}
