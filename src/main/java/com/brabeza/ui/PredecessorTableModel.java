/*
 * Feeds a table the links an activity has to other activities, one row per link. loadRows takes
 * the links from linksOf, keeps those that accept lets through and notifies the listener given to
 * the constructor. Subclasses narrow the rows by overriding these two hooks, as
 * CriticalPredecessorTableModel does with accept.
 */
package com.brabeza.ui;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import com.brabeza.TreeNode;

/**
 * The predecessors of an activity: id, name, link type and lag.
 * Column 3, not shown, gives the predecessor's uid for going to it.
 */
public class PredecessorTableModel extends AbstractTableModel {
    private static final String[] COLUMNS = { "column.id", "column.name", "detail.column.link" };

    private final Vector<TreeNode.Link> rows = new Vector<TreeNode.Link>();

    public PredecessorTableModel(TableModelListener listener) {
        addTableModelListener(listener);
    }

    Vector<TreeNode.Link> linksOf(TreeNode activity) {
        return activity.getPredecessors();
    }

    boolean accept(TreeNode.Link link) {
        return true;
    }

    /** Replaces the rows with the activity's links. */
    public void loadRows(TreeNode activity) {
        // Cleared first, so loading another activity replaces the rows instead of adding to them.
        rows.clear();
        for (TreeNode.Link link : linksOf(activity)) {
            if (accept(link)) {
                rows.add(link);
            }
        }
        fireTableDataChanged();
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return MessageUtil.getMessage(COLUMNS[column]);
    }

    public Object getValueAt(int row, int column) {
        TreeNode.Link link = rows.get(row);

        switch (column) {
        case 1:
            return link.node.getValue(TreeNode.NAME);
        case 2:
            return MessageUtil.formatLabel(link.type, link.lag);
        // Column 0 and the hidden column 3 both reach this branch and return the uid.
        default:
            return link.node.getValue(TreeNode.UID);
        }
    }
}
