package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Applies the entry chosen in the filter toolbar's status list; an emptied list stands for its "all" entry. */
public class StatusComboListener implements ActionListener {
    private final FilterToolBar owner;
    private final String allLabel;

    public StatusComboListener(FilterToolBar owner, String allLabel) {
        this.owner = owner;
        this.allLabel = allLabel;
    }

    public void actionPerformed(ActionEvent e) {
        Object entry = owner.getStatusCombo().getSelectedItem();
        owner.actionHandler.select(FilterColumn.STATUS, entry == null ? allLabel : entry);
    }
}
