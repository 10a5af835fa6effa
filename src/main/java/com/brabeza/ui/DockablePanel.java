package com.brabeza.ui;

import javax.swing.JComponent;

/** A panel that the main window docks, in the order of its tab order. */
public interface DockablePanel {
    int getTabOrder();

    JComponent getComponent();
}
