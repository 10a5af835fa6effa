package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Sets the security page's icon label when the radio saying that no link is opened is chosen. */
public class NoneRadioListener implements ActionListener {

    public NoneRadioListener(SettingsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        SettingsDialog.getIconLabel().setText("");
    }
}
