package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Refresh action listener. */
class RefreshListener implements ActionListener {
    final DebugFlags owner;

    RefreshListener(DebugFlags owner) {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent event) {
        DebugFlags.relayout(owner);
    }
}
