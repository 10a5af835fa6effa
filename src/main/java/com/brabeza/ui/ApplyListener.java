package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Apply button: commits the page setup and refreshes an open preview. */
class ApplyListener implements ActionListener {
    final PageSetupDialog owner;

    ApplyListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        PageSetupDialog.handleApply(owner);
    }
}
