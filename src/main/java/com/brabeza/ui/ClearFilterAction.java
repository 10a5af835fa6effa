package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Clear-filter action. */
class ClearFilterAction extends AbstractAction {
    final FilterToolBar owner;

    ClearFilterAction(FilterToolBar owner, String caption) {
        super(caption);
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent event) {
        if (null != FilterToolBar.getHost(owner)) {
            owner.reset();
            owner.applyDateFilter("", null);
        }
    }
}
