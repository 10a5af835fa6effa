package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Applies the entry chosen in the filter toolbar's date list; an emptied list stands for its "all" entry. */
public class DateComboListener implements ActionListener {
    private final FilterToolBar owner;
    private final String allLabel;

    public DateComboListener(FilterToolBar owner, String allLabel) {
        this.owner = owner;
        this.allLabel = allLabel;
    }

    public void actionPerformed(ActionEvent e) {
        Object entry = owner.getDateCombo().getSelectedItem();
        owner.actionHandler.select(FilterColumn.DATE, entry == null ? allLabel : entry);
    }
}
