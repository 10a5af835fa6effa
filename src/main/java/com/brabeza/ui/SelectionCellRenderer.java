package com.brabeza.ui;

import java.util.Date;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** The check list's id and date cells: centred, dates in the date format. */
class SelectionCellRenderer extends DefaultTableCellRenderer {
    SelectionCellRenderer(SelectionDialog2 owner) {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    protected void setValue(Object value) {
        setText(value == null ? "" : value instanceof Date ? DateFormats.formatDefault((Date) value) : value.toString());
    }
}
