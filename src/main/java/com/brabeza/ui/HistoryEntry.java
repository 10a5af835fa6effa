package com.brabeza.ui;

/** A step of the navigation history: the view shown, its state and filter, and the activity selected. */
public class HistoryEntry {
    private final int viewType;
    /**
     * State and filter are kept as the references given. Only the view of viewType knows how to
     * read them.
     */
    private final Object viewState;
    private final Object viewFilter;
    /**
     * There is no getter: classes of the package read this field directly.
     */
    final ActivitySelection selection;

    public HistoryEntry(int viewType, Object viewState, Object viewFilter, ActivitySelection selection) {
        this.viewType = viewType;
        this.viewState = viewState;
        this.viewFilter = viewFilter;
        this.selection = selection;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getViewState() {
        return viewState;
    }

    public Object getViewFilter() {
        return viewFilter;
    }
}
