package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Applies the date separator chosen in the Settings dialog: the separator setting is
 * changed and the date formats are listed again with it (DateFormats reads it from the
 * settings). The dialog's Cancel puts back the separator it opened with.
 */
public class DateFormatListener implements ItemListener {

    private static final String SEPARATOR_KEY = "date.separator";

    public DateFormatListener(SettingsDialog owner, String savedSeparator) {
    }

    public void itemStateChanged(ItemEvent e) {
        // Swing sends DESELECTED for the old item and SELECTED for the new one, so only the second
        // acts.
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        String chosen = (String) SettingsDialog.getSeparatorCombo().getSelectedItem();
        // With nothing chosen, or the same separator as stored, nothing is written and the list is
        // not rebuilt.
        if (chosen == null || chosen.equals(PrefStore.getSetting(SEPARATOR_KEY))) {
            return;
        }
        // This is stored before the list is rebuilt, because DateFormats reads the separator from
        // the settings.
        PrefStore.setSetting(SEPARATOR_KEY, chosen);
        SettingsDialog.refreshDateList();
    }
}
