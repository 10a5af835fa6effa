package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Opens a link of an activity's notes with the desktop's program for it. */
public class OpenLinkAction extends AbstractAction {
    private final String address;

    public OpenLinkAction(String name, String address, String toolTip) {
        super(name);
        this.address = address;
        putValue(SHORT_DESCRIPTION, toolTip);
    }

    public void actionPerformed(ActionEvent e) {
        AppDisplay.openFile(address);
    }
}
