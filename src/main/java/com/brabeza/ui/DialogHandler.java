package com.brabeza.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the selection dialog's window counts as Cancel. */
public class DialogHandler extends WindowAdapter {
    DialogHandler(SelectionDialog owner) {
        owner.addWindowListener(this);
    }

    @Override
    public void windowClosing(WindowEvent e) {
        SelectionDialog.result = 2;
    }
}
