package com.brabeza.ui;

/** A period column: its model index and the key of its period, the start of the period in milliseconds. */
public class Row extends Entry {
    public int modelIndex;
    /**
     * Period start in milliseconds. RowBuilder keys its Totals by this value written as a string.
     */
    public Object key;

    public Row(String name, int width, int alignment, int modelIndex, Object key) {
        super(name, width, alignment);
        this.modelIndex = modelIndex;
        this.key = key;
    }
}
