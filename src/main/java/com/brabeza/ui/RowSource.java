package com.brabeza.ui;

/** Rows of values read by row and column (the activity table's model). */
public interface RowSource {
    int rowCount();

    Object valueAt(int row, int column);
}
