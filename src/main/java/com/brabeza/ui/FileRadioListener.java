package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Sets the security page's icon label when the radio saying that links to files open is chosen. */
public class FileRadioListener implements ActionListener {

    public FileRadioListener(SettingsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        SettingsDialog.getIconLabel().setText(SettingsDialog.getFileLabel());
    }
}
