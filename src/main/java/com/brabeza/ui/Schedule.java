package com.brabeza.ui;

import java.util.Vector;

import com.brabeza.Event;
import com.brabeza.Leaf;
import com.brabeza.TreeNode;

/**
 * The rows of the period view: allRows holds each activity of the project in tree order, followed by
 * its resource assignments; the shown rows are those whose activity is not excluded, mapped to allRows.
 */
public class Schedule {

    /**
     * Static, so every Schedule, including each ViewController, shares these rows, and each load
     * replaces them for all.
     */
    private static Vector<Object> allRows = new Vector<Object>();
    private static int[] rowIndexMap = new int[0];

    public Schedule(Event event) {
        load(event);
    }

    public void load(Event event) {
        Vector<Object> rows = new Vector<Object>();
        if (event != null) {
            for (TreeNode n : event.getNodes()) {
                rows.add(n);
                rows.addAll(n.getAssignments());
            }
        }
        // Sized for all rows. copyOf trims the map to the count actually shown.
        int[] map = new int[rows.size()];
        int count = 0;
        for (int i = 0; i < rows.size(); i++) {
            // An assignment row is shown exactly when its activity is not excluded.
            if (AppDisplay.isNotExcluded(activityOf(rows.get(i)).getUid())) {
                map[count++] = i;
            }
        }
        // Both fields are replaced only after both are built, so the rows and the map change
        // together.
        allRows = rows;
        rowIndexMap = java.util.Arrays.copyOf(map, count);
    }

    public static Vector<Object> getAllRows() {
        return allRows;
    }

    public static int[] getRowIndexMap() {
        return rowIndexMap;
    }

    public int getRowCount() {
        return rowIndexMap.length;
    }

    /** The TreeNode or Leaf shown in the given row. */
    public Object getRowAt(int row) {
        // row is a shown index. The map turns it into an index of allRows.
        return allRows.get(rowIndexMap[row]);
    }

    static TreeNode activityOf(Object row) {
        return row instanceof Leaf ? ((Leaf) row).getActivity() : (TreeNode) row;
    }
}
