/*
 * Keeps one shared list of the filter toolbars, each added at most once.
 */
package com.brabeza.ui;

import java.util.ArrayList;
import java.util.List;

/** The filter toolbars that have been built. */
public class ToolbarRegistry {
    private static final ToolbarRegistry instance = new ToolbarRegistry();
    private final List<FilterToolBar> toolbars = new ArrayList<FilterToolBar>();

    public static ToolbarRegistry getInstance() {
        return instance;
    }

    public void register(FilterToolBar toolbar) {
        // contains uses equals, so a second registration of a toolbar is ignored.
        if (!toolbars.contains(toolbar)) {
            toolbars.add(toolbar);
        }
    }
}
