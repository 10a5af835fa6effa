package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** The entry panel's toggle: switches the entry context on and off, and the button's label with it. */
public class ToggleAction extends AbstractAction {
    private final EntryPanel panel;

    public ToggleAction(EntryPanel panel, String label) {
        super(label);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        boolean active = EntryContext.get().length() == 0;
        EntryContext.set(active ? EntryContext.MARK : "");
        EntryPanel.setToggleText(active);
        panel.revalidate();
    }
}
