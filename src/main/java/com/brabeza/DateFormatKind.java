package com.brabeza;

/**
 * The date formats a project file can name, each with its key (the presets of
 * DateFormats are registered under it), the order of its parts and its separator.
 */
public enum DateFormatKind {
    /**
     * The value of each kind is its ordinal, so inserting or reordering constants changes the
     * value of every kind after that point.
     */
    DD_MM_YY_HH_MM,
    DD_MM_YY,
    DD_MMMMM_YYYY_HH_MM,
    DD_MMMMM_YYYY,
    DD_MMM_HH_MM,
    DD_MMM_YY,
    DD_MMMMM,
    DD_MMM,
    EEE_DD_MM_YY_HH_MM,
    EEE_DD_MM_YY,
    EEE_DD_MMM_YY,
    EEE_HH_MM,
    DD_MM,
    DD,
    HH_MM,
    EEE_DD_MMM,
    EEE_DD_MM,
    EEE_DD,
    DD_MM_YYYY,
    YYYY_MM_DD(DateOrder.YMD, "-");

    private final DateOrder order;
    private final String dateSeparator;

    /**
     * Every kind but YYYY_MM_DD orders its date day, month, year and separates the parts with a
     * slash.
     */
    DateFormatKind() {
        this(DateOrder.DMY, "/");
    }

    DateFormatKind(DateOrder order, String dateSeparator) {
        this.order = order;
        this.dateSeparator = dateSeparator;
    }

    public int getValue() {
        return ordinal();
    }

    public DateOrder getOrder() {
        return order;
    }

    public String getDateSeparator() {
        return dateSeparator;
    }
}
