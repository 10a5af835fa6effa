package com.brabeza.ui;

/** A view of the main window's view pane: it shows the open project again on refresh. */
public interface RefreshableView {
    void refresh();

    /** 0 activity table, 1 period table, 2 resources, 10 diagram. */
    int getViewType();
}
