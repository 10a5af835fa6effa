package com.brabeza.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The PeriodTableModel as the DataTable reads it, with the ViewController that owns its rows. */
public class CalendarTableModel extends PeriodTableModel {

    public CalendarTableModel(ViewController controller) {
        super(controller);
    }

    /** Switches to the period (0 day, 1 three days, 2 week, 3 month); the totals are built again for it. */
    public void showPeriod(int period) {
        // Cleared before the period is set, so the new totals are built from the current project.
        invalidateCache(null); // the project may have changed since the cache was built
        setPeriod(period);
        fireTableDataChanged();
    }

    public ViewController getViewController() {
        return (ViewController) getOwner();
    }

    @Override
    public String getColumnName(int column) {
        // Each column's key is its start time in milliseconds as a string; a non-numeric key
        // throws NumberFormatException.
        Date start = new Date(Long.parseLong((String) columnAt(column).key));
        // Month periods (3 and above) are labelled MM/yy; shorter ones by day and month.
        return getPeriod() >= 3 ? new SimpleDateFormat("MM/yy").format(start) : DateFormats.formatDayMonth(start);
    }
}
