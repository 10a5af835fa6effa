package com.brabeza.ui;

import java.util.ArrayList;
import java.util.HashMap;

/** The cached totals of a PeriodTableModel: per row of Schedule.getAllRows(), its Totals by period key. */
public class RowTable {
    private final ArrayList<HashMap<String, Totals>> rows;

    public RowTable(PeriodTableModel model, int size) {
        // Every row starts as null, meaning its totals are not built yet, and set fills it. The
        // size is fixed, so get and set outside it throw IndexOutOfBoundsException.
        rows = new ArrayList<HashMap<String, Totals>>(size);
        for (int i = 0; i < size; i++) {
            rows.add(null);
        }
    }

    public HashMap<String, Totals> get(int row) {
        return rows.get(row);
    }

    public void set(int row, HashMap<String, Totals> totals) {
        rows.set(row, totals);
    }
}
