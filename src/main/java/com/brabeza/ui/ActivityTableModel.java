/*
 * Builds the activity table's rows from the open project's activities, leaving out those
 * AppDisplay excludes by uid. Swing's table calls and the RowSource calls both read the same row
 * list. The constructor fills it once, so the rows stay as they were until reload runs again.
 */
package com.brabeza.ui;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Event;
import com.brabeza.Leaf;
import com.brabeza.TreeNode;

/** The activity table: one row per activity of the open project that is not excluded. */
public class ActivityTableModel extends AbstractTableModel implements RowSource {
    /**
     * The keys' order is the column order that getValueAt switches on; columns 2 and 3 are the
     * start and finish, typed as Date by getColumnClass.
     */
    static final String[] COLUMN_KEYS = {
            "column.id", "column.name", "column.start", "column.finish",
            "column.percent", "column.cost", "column.resources"
    };
    private final Vector<TreeNode> rows = new Vector<TreeNode>();

    public ActivityTableModel() {
        reload();
    }

    /** Takes the activities of the open project again. */
    public void reload() {
        // Clearing first means a reload with no project open leaves the table empty.
        rows.clear();
        Event event = AppContext.getEvent();
        if (event != null) {
            for (TreeNode node : event.getNodes()) {
                if (AppDisplay.isNotExcluded(node.getUid())) {
                    rows.add(node);
                }
            }
        }
        // Fired on every reload so that any JTable on this model redraws from the new list.
        fireTableDataChanged();
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    @Override
    public String getColumnName(int column) {
        return MessageUtil.getMessage(COLUMN_KEYS[column]);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == 2 || column == 3 ? Date.class : Object.class;
    }

    public Object getValueAt(int row, int column) {
        TreeNode node = rows.get(row);
        switch (column) {
        case 0:
            return node.getValue(TreeNode.UID);
        case 1:
            return node.getValue(TreeNode.NAME);
        case 2:
            return node.getValue(TreeNode.START);
        case 3:
            return node.getValue(TreeNode.FINISH);
        case 4:
            return node.getValue(TreeNode.PERCENT);
        case 5:
            return node.getValue(TreeNode.COST);
        // Column 6 gives the assigned resources' names joined by ", ", for example "A, B" for two
        // assignments, or "" for none.
        default:
            StringBuilder names = new StringBuilder();
            for (Leaf leaf : node.getAssignments()) {
                names.append(names.length() > 0 ? ", " : "").append(leaf.getResource().getName());
            }
            return names.toString();
        }
    }

    public int rowCount() {
        return getRowCount();
    }

    public Object valueAt(int row, int column) {
        return getValueAt(row, column);
    }

    public TreeNode getActivityAt(int row) {
        // Out-of-range rows, such as -1 from a table with no selection, give null.
        return row >= 0 && row < rows.size() ? rows.get(row) : null;
    }

    /** The row of the activity with the given uid, or -1. */
    public int rowOf(Integer uid) {
        for (int i = 0; i < rows.size(); i++) {
            // A null uid matches no row, so it gives -1.
            if (uid != null && rows.get(i).getUid() == uid.intValue()) {
                return i;
            }
        }
        return -1;
    }

    public boolean isShown(Integer uid) {
        return rowOf(uid) >= 0;
    }

    /**
     * Returns the row list itself, so a holder sees later reloads.
     */
    public Vector<TreeNode> getActivities() {
        return rows;
    }
}
