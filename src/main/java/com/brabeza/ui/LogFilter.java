package com.brabeza.ui;

import java.util.ArrayList;
import java.util.List;

/** A named filter: the filter toolbar's selections, one per FilterColumn. */
public class LogFilter {
    private String name;
    private ArrayList<String> selections;

    public LogFilter(String name, List<String> selections) {
        this.name = name;
        setSelections(selections);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getSelections() {
        return selections;
    }

    /** Keeps a copy: the toolbar goes on changing its own list. */
    public void setSelections(List<String> selections) {
        this.selections = new ArrayList<String>(selections);
    }

    /** The name, followed by the selections. */
    public String getDescription() {
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        for (String selection : selections) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(selection);
        }
        return text.toString();
    }

    /** Whether every selection is the toolbar's "all" entry of its column. */
    public boolean isDefault() {
        String[] all = { FilterToolBar.allStatuses, FilterToolBar.allTypes, FilterToolBar.allDates,
                FilterToolBar.anyLevel, FilterToolBar.anyResource };
        for (int i = 0; i < all.length; i++) {
            if (i >= selections.size() || !all[i].equals(selections.get(i))) {
                return false;
            }
        }
        return true;
    }
}
