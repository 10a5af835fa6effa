package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Print button: commits the page setup and shows the print preview. */
class PrintListener implements ActionListener {
    final PageSetupDialog owner;

    PrintListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        PageSetupDialog.handlePreview(owner);
    }
}
