package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lists the date formats again in the order (day, month or year first) chosen. */
public class DateModeListener implements ActionListener {

    public DateModeListener(SettingsDialog owner) {
    }

    public void actionPerformed(ActionEvent e) {
        SettingsDialog.refreshDateList();
    }
}
