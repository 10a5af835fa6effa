package com.brabeza.ui;

import javax.swing.JFrame;

/**
 * Holds the branch switch {@link #mode} (always 0, nothing sets it), and is the base of the
 * print preview window, whose Refresh button (RefreshListener) lays its pages out again.
 */
public abstract class DebugFlags extends JFrame {
    public static int mode;

    protected DebugFlags(String title) {
        super(title);
    }

    abstract void setCurrentPage(int page);

    abstract void rebuildPages();

    abstract void refresh();

    /** Lays the owner's pages out again from the current view and page setup, from the first page. */
    static void relayout(DebugFlags owner) {
        // Page 0 is set first so that the rebuild keeps the first page. Refresh runs last, so the
        // label and buttons show the new page count.
        owner.setCurrentPage(0);
        owner.rebuildPages();
        owner.refresh();
    }
}
