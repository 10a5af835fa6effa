package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/** Shows the count kept for the unit chosen (first unit: days, second: weeks). */
public class CountUnitListener implements ItemListener {

    public CountUnitListener(SettingsDialog owner) {
    }

    public void itemStateChanged(ItemEvent e) {
        // The deselection event is ignored, so each change of unit updates the field once.
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        int unit = ((JComboBox) e.getSource()).getSelectedIndex();
        // Index 0 gives the days count; any other index gives the weeks count.
        int value = unit == 0 ? SettingsDialog.getCountValue() : SettingsDialog.getAltCountValue();
        SettingsDialog.getCountField().setText(Integer.toString(value));
    }
}
