package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Cancel of the check list: restores the selection it was opened with. */
class CancelAction extends AbstractAction {
    final SelectionDialog2 owner;

    CancelAction(SelectionDialog2 owner, String label) {
        super(label);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        SelectionDialog2.cancelSelection(owner);
    }
}
