package com.brabeza.ui;

import java.util.Vector;

/** The navigation history that AppContext.pushHistory records. */
public class History {
    private static final Vector<HistoryEntry> entries = new Vector<HistoryEntry>();

    static void add(HistoryEntry entry) {
        entries.add(entry);
    }

    /** The latest entry; before any, one for the view shown now. */
    public static HistoryEntry current() {
        if (entries.isEmpty()) {
            return new HistoryEntry(AppContext.viewPane.getCurrentView().getViewType(), null, null, null);
        }

        return entries.lastElement();
    }
}
