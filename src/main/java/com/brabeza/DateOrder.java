package com.brabeza;

/** Order of day, month and year in a date. */
public enum DateOrder {
    /**
     * DateFormatKind gives DMY by default and YMD only to YYYY_MM_DD.
     */
    DMY,
    MDY,
    YMD
}
