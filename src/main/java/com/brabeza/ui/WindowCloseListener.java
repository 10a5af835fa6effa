/*
 * Treats closing the page setup window as pressing cancel, passing the owning dialog to
 * PageSetupDialog.handleCancel.
 */
package com.brabeza.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the page setup window cancels it. */
class WindowCloseListener extends WindowAdapter {
    final PageSetupDialog owner;

    WindowCloseListener(PageSetupDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent event) {
        PageSetupDialog.handleCancel(owner);
    }
}
