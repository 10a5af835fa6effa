package com.brabeza.ui;

import javax.swing.JTable;

/** The check list of SelectionDialog2; its columns come from the SelectionTableModel set on it. */
class SelectionTable extends JTable {
    final SelectionDialog2 owner;

    SelectionTable(SelectionDialog2 owner) {
        this.owner = owner;
    }
}
