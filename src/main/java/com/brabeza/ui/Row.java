package com.brabeza.ui;

/** A period column: its model index (title) and the key of its period, the start of the period in milliseconds. */
public class Row extends Entry {
    public int title;
    public Object key;

    public Row(String name, int width, int alignment, int title, Object key) {
        super(name, width, alignment);
        this.title = title;
        this.key = key;
    }
}
