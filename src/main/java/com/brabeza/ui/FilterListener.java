package com.brabeza.ui;

import java.util.List;

import com.brabeza.TreeNode;

/** Told when the project's activities are refreshed or change. */
public interface FilterListener {
    /**
     * Called as a refresh of the activities begins; onRefreshEnd when it ends.
     */
    void onRefreshStart();

    void onRefreshEnd();

    /** The activities in changeList, below node, changed. */
    void onActivitiesChanged(TreeNode node, List<TreeNode> changeList);
}
