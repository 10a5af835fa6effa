/*
 * Sends a click on a detail table's row to the ActivityDetailPanel handler for the table kind
 * given at construction, and drops clicks that hit no row.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/** A click on a row of a detail table goes to that row's resource or activity. */
public class TableRowMouseHandler extends MouseAdapter {
    private final DetailTable table;

    public TableRowMouseHandler(DetailTable table) {
        this.table = table;
    }

    public void mouseClicked(MouseEvent e) {
        // rowAtPoint gives -1 for empty space below the rows.
        if (((JTable) e.getSource()).rowAtPoint(e.getPoint()) < 0) {
            return;
        }

        switch (table) {
        case TABLE_RESOURCES:
            ActivityDetailPanel.onResourceClick(e);
            break;
        case TABLE_PREDECESSORS:
            ActivityDetailPanel.onPredecessorClick(e);
            break;
        case TABLE_CRITICAL_PREDECESSORS:
            ActivityDetailPanel.onCriticalClick(e);
            break;
        // Every other kind, the successor table included, goes to the successor handler.
        default:
            ActivityDetailPanel.onSuccessorClick(e);
        }
    }
}
