package com.brabeza.ui;

import java.util.List;

import com.brabeza.TreeNode;

/** Walks the activities listed in the activity table, from a current position (a row). */
public class ActivityNavigator {
    private final List<TreeNode> nodes;
    private int position;

    public ActivityNavigator(List<TreeNode> nodes) {
        this.nodes = nodes;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = Math.max(0, Math.min(position, nodes.size() - 1));
    }

    public TreeNode getCurrent() {
        return nodes.isEmpty() ? null : nodes.get(position);
    }

    /** Steps back one activity (staying on the first) and returns it. */
    public TreeNode previous() {
        setPosition(position - 1);
        return getCurrent();
    }

    /** Steps on one activity (staying on the last) and returns it. */
    public TreeNode next() {
        setPosition(position + 1);
        return getCurrent();
    }

    public boolean canNavigate() {
        return nodes.size() > 1;
    }

    /** Makes the given activity the current one and selects it in the activity table, which the detail panel shows already. */
    public void select(TreeNode node) {
        int index = nodes.indexOf(node);

        if (index > -1) {
            position = index;
            AppContext.getMainView().select(node, false);
        }
    }
}
