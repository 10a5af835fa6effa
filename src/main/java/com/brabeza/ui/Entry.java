package com.brabeza.ui;

/** A column of the period table as its model describes it: name, width and alignment. */
public class Entry {
    public String name;
    public int width;
    public int alignment;

    public Entry(String name, int width, int alignment) {
        this.name = name;
        this.width = width;
        this.alignment = alignment;
    }
}
