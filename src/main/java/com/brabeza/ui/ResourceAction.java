package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Applies the entry chosen in the filter toolbar's resource list. */
public class ResourceAction extends AbstractAction {
    private final FilterToolBar owner;

    public ResourceAction(FilterToolBar owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.actionHandler.select(FilterColumn.RESOURCE, owner.getResourceCombo().getSelectedItem());
    }
}
