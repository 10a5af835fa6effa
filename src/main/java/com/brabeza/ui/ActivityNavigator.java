package com.brabeza.ui;

import java.util.List;

import com.brabeza.TreeNode;

/**
 * Walks a list of activities (the open project's, in tree order) from a current position.
 * select() also tells the listener, which shows the activity where it is listed.
 */
public class ActivityNavigator {
    private final List<TreeNode> nodes;
    private final ActivityListener listener;
    private int position;

    public ActivityNavigator(List<TreeNode> nodes, ActivityListener listener) {
        this.nodes = nodes;
        this.listener = listener;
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

    /** Makes the given activity the current one and tells the listener. */
    public void select(TreeNode node) {
        int index = nodes.indexOf(node);

        if (index > -1) {
            position = index;
            if (null != listener) {
                listener.onActivityChanged(node);
            }
        }
    }
}
