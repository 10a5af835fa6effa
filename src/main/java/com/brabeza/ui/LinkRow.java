package com.brabeza.ui;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.JLabel;

/** A clickable link label; a click shows the current link of the registry entry of its key and name. */
public class LinkRow extends JLabel {
    final String registryKey;

    public LinkRow(LinkRegistry registry, String registryKey, String name) {
        super(name);
        this.registryKey = registryKey;
        setName(name);
        setForeground(Color.BLUE);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new LinkMouseAdapter(this, registry));
    }

    private void select(int index) {
        LinkEntry entry = LinkRegistry.getEntries(registryKey).get(getName());
        setText(entry.control.getLink(index));
    }

    static void selectIndex(LinkRow row, Integer index) {
        row.select(index);
    }
}
