package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Shows the previous activity in the detail panel. */
public class PreviousActivityAction extends AbstractAction {
    public PreviousActivityAction(String name) {
        super(name);
    }

    public void actionPerformed(ActionEvent e) {
        ActivityDetailPanel.showPrevious();
    }
}
