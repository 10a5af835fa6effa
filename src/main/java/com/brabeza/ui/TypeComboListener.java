package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Applies the entry chosen in the filter toolbar's type list; an emptied list stands for its "all" entry. */
public class TypeComboListener implements ActionListener {
    private final FilterToolBar owner;
    private final String allLabel;

    public TypeComboListener(FilterToolBar owner, String allLabel) {
        this.owner = owner;
        this.allLabel = allLabel;
    }

    public void actionPerformed(ActionEvent e) {
        Object entry = owner.getTypeCombo().getSelectedItem();
        owner.actionHandler.select(FilterColumn.TYPE, entry == null ? allLabel : entry);
    }
}
