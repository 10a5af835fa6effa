package com.brabeza.ui;

import java.awt.Dimension;
import java.util.Date;

import javax.swing.JTextField;

/** A field of the entry panel for a date typed in the default date format; it shows the given date, if any. */
public class DateField extends JTextField {

    public DateField(EntryPanel panel, Date date) {
        // A null date leaves the field empty; 10 columns set the base width.
        super(date == null ? "" : DateFormats.formatDefault(date), 10);
        setFont(panel.getFont());
        // Never narrower than EntryPanel's date field and always its height; the maximum equals
        // the preferred size so layouts never stretch it.
        Dimension size = new Dimension(Math.max(getPreferredSize().width, EntryPanel.getDateFieldSize().width),
                EntryPanel.getDateFieldSize().height);
        setPreferredSize(size);
        setMaximumSize(size);
    }
}
