package com.brabeza.ui;

import com.brabeza.Event;
import com.brabeza.TreeNode;

/** The Schedule of the period view, and its filter state: the rows of marked activities are highlighted. */
public class ViewController extends Schedule {

    public static int debug = 0;

    public ViewController(Event event) {
        super(event);
    }

    /** The activity of the shown row when it is marked, else null. */
    public TreeNode markedActivityAt(int row) {
        TreeNode node = activityOf(getRowAt(row));
        // A null or non-Boolean property counts as unmarked.
        return Boolean.TRUE.equals(node.getProperty(TreeNode.MARKED)) ? node : null;
    }
}
