package com.brabeza.ui;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import com.brabeza.Leaf;
import com.brabeza.TreeNode;

/**
 * The resources assigned to an activity: id, name, work in hours.
 * Column 3, not shown, gives the resource's id for opening the resource view.
 */
public class EventTableModel extends AbstractTableModel {
    private static final String[] COLUMNS = { "column.id", "detail.column.resource", "detail.column.work" };

    private final Vector<Leaf> rows = new Vector<Leaf>();

    public EventTableModel(TableModelListener listener) {
        addTableModelListener(listener);
    }

    public void clearRows() {
        rows.clear();
        fireTableDataChanged();
    }

    /** Adds the activity's assignments to the rows. */
    public void loadRows(TreeNode activity) {
        rows.addAll(activity.getAssignments());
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
        Leaf leaf = rows.get(row);

        switch (column) {
        case 1:
            return leaf.getResource().getName();
        case 2:
            return leaf.getWork();
        default:
            return leaf.getResource().getId();
        }
    }
}
