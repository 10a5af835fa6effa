/*
 * Swing action that, when fired, resets the main view and then runs AppContext action 1 with a
 * null argument.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class OwnedAction extends AbstractAction {
    final AppContext owner;


    OwnedAction(AppContext app, String name, Icon icon) {
        super(name, icon);
        owner = app;
    }

    public void actionPerformed(ActionEvent e) {
        AppContext.getMainView().reset();
        AppContext.performAction(1, null);
    }

}
