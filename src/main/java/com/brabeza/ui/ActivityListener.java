package com.brabeza.ui;

import com.brabeza.TreeNode;

/** Told when the activity shown changes. */
public interface ActivityListener {
    void onActivityChanged(TreeNode activity);
}
