package com.brabeza.ui;

import javax.swing.JTextField;

/** A text field of the Settings dialog, of the dialog's field size. */
public class TextInput extends JTextField {

    public TextInput(SettingsDialog owner, String text) {
        super(text);
        setPreferredSize(SettingsDialog.getFieldSize());
        setMaximumSize(SettingsDialog.getFieldSize());
    }
}
