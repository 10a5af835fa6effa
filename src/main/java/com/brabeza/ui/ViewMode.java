package com.brabeza.ui;

/** The pair of tables that the activity detail panel shows side by side. */
public enum ViewMode {
    RESOURCE_PREDECESSOR, RESOURCE_CRITICAL_PREDECESSOR, PREDECESSOR_SUCCESSOR
}
