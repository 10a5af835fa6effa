package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Cancel button: restores the page setup it had when opened. */
class CancelListener implements ActionListener {
    final PageSetupDialog owner;

    CancelListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        PageSetupDialog.handleCancel(owner);
    }
}
