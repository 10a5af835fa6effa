package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Sets the security page's icon label when the radio saying that every link opens is chosen. */
public class CustomRadioListener implements ActionListener {

    public CustomRadioListener(SettingsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        SettingsDialog.getIconLabel().setText(SettingsDialog.getCustomLabel());
    }
}
