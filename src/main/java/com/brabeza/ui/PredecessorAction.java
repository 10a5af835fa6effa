package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PredecessorAction extends AbstractAction {
    final ParentWindow owner;
    private ViewMode mode = ViewMode.RESOURCE_PREDECESSOR;

    PredecessorAction(ParentWindow pw, String name) {
        super(name);
        owner = pw;
    }

    public void actionPerformed(ActionEvent ev) {
        mode = ViewMode.values()[(mode.ordinal() + 1) % ViewMode.values().length];
        ActivityDetailPanel.setViewMode(mode);
    }

}
