package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Shows the next activity in the detail panel. */
public class NextActivityAction extends AbstractAction {
    public NextActivityAction(String name) {
        super(name);
    }

    public void actionPerformed(ActionEvent e) {
        // The detail panel does the moving; this action only forwards to it.
        ActivityDetailPanel.showNext();
    }
}
