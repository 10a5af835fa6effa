package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Shows or hides the password row when its check box changes. */
public class PasswordCheckListener implements ActionListener {

    private final SettingsDialog owner;

    public PasswordCheckListener(SettingsDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        SettingsDialog.refreshPasswordRow();
        owner.validate();
    }
}
