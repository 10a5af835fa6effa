package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** OK of the check list: keeps the checked activities selected. */
class ConfirmAction extends AbstractAction {
    final SelectionDialog2 owner;

    ConfirmAction(SelectionDialog2 owner, String label) {
        super(label);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        SelectionDialog2.acceptSelection(owner);
    }
}
