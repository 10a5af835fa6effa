package com.brabeza.ui;

import javax.swing.JLabel;

/** A link label of a registry key; LinkMouseAdapter selects the current index of its entry (see LinkRegistry). */
public class LinkRow extends JLabel {
    final String registryKey;
    private int selectedIndex = -1;

    public LinkRow(String registryKey, String name) {
        super(name);
        this.registryKey = registryKey;
        setName(name);
    }

    static void selectIndex(LinkRow row, Integer index) {
        row.selectedIndex = index;
    }
}
