package com.brabeza.ui;

/** The filter toolbar's columns, in the order of its selections. */
public enum FilterColumn {
    STATUS,
    TYPE,
    DATE,
    LEVEL,
    RESOURCE
}
