package com.brabeza.ui;

import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import com.brabeza.TreeNode;

/** The activity selection, shown as the selected rows of the activity table (AppContext.activityView's). */
public class SelectionController {
    private static final SelectionController INSTANCE = new SelectionController();

    private SelectionController() {
    }

    public static SelectionController getInstance() {
        return INSTANCE;
    }

    private static JTable table() {
        // Null until the activity view exists. getSelection then returns an empty Vector, and the
        // setters do nothing.
        return AppContext.activityView == null ? null : AppContext.activityView.getTable();
    }

    /** The activities of the selected rows. */
    public Vector<TreeNode> getSelection() {
        Vector<TreeNode> selection = new Vector<TreeNode>();
        JTable t = table();
        if (t != null) {
            for (int row : t.getSelectedRows()) {
                selection.add(((ActivityTableModel) t.getModel()).getActivityAt(row));
            }
        }
        return selection;
    }

    /** Selects the rows of the given activities; with scroll, the first of them is brought into view. */
    public void setSelection(Vector<TreeNode> nodes, boolean scroll) {
        JTable t = table();
        if (t == null) {
            return;
        }
        ActivityTableModel model = (ActivityTableModel) t.getModel();
        Vector<Integer> rows = new Vector<Integer>();
        for (TreeNode node : nodes) {
            rows.add(model.rowOf(node.getUid()));
        }
        select(t, rows, scroll);
    }

    /** Selects the rows of the source whose value in the column reads as the given value. */
    public void selectMatching(RowSource source, int column, String value) {
        Vector<Integer> rows = new Vector<Integer>();
        // A null value matches no row, but the table's selection is still cleared.
        for (int row = 0; value != null && row < source.rowCount(); row++) {
            Object obj = source.valueAt(row, column);
            // Dates are compared as text in the default format, so the value must be written in
            // that format to match.
            if (obj != null && value.equals(obj instanceof Date ? DateFormats.formatDefault((Date) obj) : obj.toString())) {
                rows.add(row);
            }
        }
        JTable t = table();
        if (t != null) {
            select(t, rows, true);
        }
    }

    private static void select(JTable t, Vector<Integer> rows, boolean scroll) {
        ListSelectionModel selection = t.getSelectionModel();
        // While adjusting, listeners can tell the changes are part of one batch. The final event
        // arrives with isAdjusting false.
        selection.setValueIsAdjusting(true);
        selection.clearSelection();
        int first = -1;
        for (int row : rows) {
            // Rows below zero are skipped.
            if (row >= 0) {
                selection.addSelectionInterval(row, row);
                // The scroll target is the smallest selected row, not the first one in the list.
                first = first < 0 ? row : Math.min(first, row);
            }
        }
        selection.setValueIsAdjusting(false);
        if (scroll && first >= 0) {
            // Scrolls to the cell in column 0, spacing included.
            t.scrollRectToVisible(t.getCellRect(first, 0, true));
        }
    }
}
