/*
 * Swing action, labelled by text only, that, when fired, sets ActivityDetailPanel's static view
 * mode to RESOURCE_PREDECESSOR.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PredecessorAction extends AbstractAction {
    final ParentWindow owner;

    PredecessorAction(ParentWindow pw, String name) {
        super(name);
        owner = pw;
    }

    public void actionPerformed(ActionEvent ev) {
        ActivityDetailPanel.setViewMode(ViewMode.RESOURCE_PREDECESSOR);
    }

}
