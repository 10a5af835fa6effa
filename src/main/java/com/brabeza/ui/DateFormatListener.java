package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Applies the date separator chosen in the Settings dialog: the separator setting is
 * changed and the date formats are listed again with it.
 */
public class DateFormatListener implements ItemListener {

    private static final String SEPARATOR_KEY = "date.separator";

    private String separator;

    public DateFormatListener(SettingsDialog owner, String savedSeparator) {
        this.separator = savedSeparator;
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        String chosen = (String) SettingsDialog.getDateFormatCombo().getSelectedItem();
        if (chosen == null || chosen.equals(separator)) {
            return;
        }
        separator = chosen;
        PrefStore.setSetting(SEPARATOR_KEY, chosen);
        SettingsDialog.refreshDateList();
    }
}
