package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.Calendar;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class WeekendRowRenderer extends DefaultTableCellRenderer {

    CalendarTableModel model = null;

    private static Color plainColor = Color.WHITE;
    private static Color grayColor = new Color(235, 235, 235);
    private static Color selectedColor = new Color(220, 220, 255);
    private static Color highlightColor = new Color(255, 252, 196);

    public WeekendRowRenderer(CalendarTableModel model) {
        super();
        this.model = model;
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        super.getTableCellRendererComponent(table, value, selected, focus, row, column);
        super.setIcon(null);
        super.setToolTipText(null);
        if (selected) {
            super.setBackground(selectedColor);
            if (ViewController.debug != 0)
                setBackground(plainColor);
        } else {
            setBackground(plainColor);
        }
        Row desc = model.columnAt(column);
        if (!selected && null != model.getViewController().markedActivityAt(row)) {
            setBackground(highlightColor);
        }
        long time = Long.parseLong((String) desc.key);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (model.getPeriod() == 0 && plainColor.equals(getBackground())) {
            if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
                setBackground(grayColor);
            }
        }
        return this;
    }
}
