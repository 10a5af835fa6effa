package com.brabeza.ui;

/** Hands the entry chosen in one of the filter toolbar's lists on to its selections. */
public class ActionHandler {
    private final FilterToolBar owner;

    public ActionHandler(FilterToolBar owner) {
        this.owner = owner;
    }

    /** The entry chosen in a column's list: a date option, or an entry standing for itself. */
    void select(FilterColumn column, Object entry) {
        // A null entry, a refresh in progress or a toolbar that cannot filter now drops the choice
        // before the lock is taken.
        if (entry == null || FilterToolBar.isRefreshing(owner) || !FilterToolBar.canApplyFilter(owner)) {
            return;
        }
        Lock.lock();
        try {
            if (column == FilterColumn.DATE) {
                // The date column takes the entry's text as the option; other columns parse it
                // into criteria first.
                owner.applyDateFilter(entry.toString(), null);
            } else {
                FilterToolBar.applySelection(owner, column, FilterToolBar.parseEntryCriteria(owner, entry.toString()));
            }
        } finally {
            // Released in finally, so a failure while applying never leaves the lock held.
            Lock.unlock();
        }
    }
}
