package com.brabeza.ui;

import javax.swing.event.TableModelListener;

import com.brabeza.TreeNode;

/** The predecessors of an activity on its critical path. */
public class CriticalPredecessorTableModel extends PredecessorTableModel {
    public CriticalPredecessorTableModel(TableModelListener listener) {
        super(listener);
    }

    boolean accept(TreeNode.Link link) {
        return link.critical;
    }
}
