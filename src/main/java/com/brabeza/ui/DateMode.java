package com.brabeza.ui;

/** What DateInputDialog asks for: a date, or a number. */
public enum DateMode {
    DATE,
    NUMBER
}
