package com.brabeza.ui;

/** The view that a FilterToolBar filters. */
public interface FilterHost {
    /** The toolbar's filter changed; reset is true when it went back to showing everything. */
    void filterChanged(boolean reset, FilterToolBar toolbar);
}
