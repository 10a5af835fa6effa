package com.brabeza.ui;

import javax.swing.JTable;

/** The check list of SelectionDialog2; its columns come from the SelectionTableModel set on it. */
class SelectionTable extends JTable {
    SelectionTable(SelectionDialog2 owner) {
    }
}
