package com.brabeza.ui;

import java.util.Vector;

import javax.swing.event.TableModelListener;

import com.brabeza.TreeNode;

/**
 * The successors of an activity, read from the activity outwards: link type and lag, name, id.
 * Column 2 gives the successor's uid for going to it.
 */
public class SuccessorTableModel extends PredecessorTableModel {
    public SuccessorTableModel(TableModelListener listener) {
        super(listener);
    }

    Vector<TreeNode.Link> linksOf(TreeNode activity) {
        return activity.getSuccessors();
    }

    public String getColumnName(int column) {
        return super.getColumnName(2 - column);
    }

    public Object getValueAt(int row, int column) {
        return super.getValueAt(row, 2 - column);
    }
}
