package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** OK button: commits the page setup and prints. */
class ExecuteListener implements ActionListener {
    final PageSetupDialog owner;

    ExecuteListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        PageSetupDialog.handleExecute(owner);
    }
}
