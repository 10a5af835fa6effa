package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Sets the security page's icon label when the radio saying that links to files and folders open is chosen. */
public class FolderRadioListener implements ActionListener {

    public FolderRadioListener(SettingsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        SettingsDialog.getIconLabel().setText(SettingsDialog.getFolderLabel());
    }
}
