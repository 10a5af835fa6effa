package com.brabeza.ui;

/** The tables of the activity detail panel. */
public enum DetailTable {
    TABLE_RESOURCES, TABLE_PREDECESSORS, TABLE_CRITICAL_PREDECESSORS, TABLE_SUCCESSORS
}
