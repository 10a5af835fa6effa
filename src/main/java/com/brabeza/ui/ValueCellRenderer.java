package com.brabeza.ui;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Shows the short values of the detail tables (ids, work, links) right-aligned. */
public class ValueCellRenderer extends DefaultTableCellRenderer {
    public ValueCellRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
