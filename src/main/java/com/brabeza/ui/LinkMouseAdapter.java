package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Selects the current index of the registry entry backing the clicked row. */
class LinkMouseAdapter extends MouseAdapter {
    final LinkRegistry listOwner;
    final LinkRow rowOwner;

    LinkMouseAdapter(LinkRow rowOwner, LinkRegistry listOwner) {
        this.rowOwner = rowOwner;
        this.listOwner = listOwner;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        LinkEntry backing = LinkRegistry.getEntries(rowOwner.registryKey).get(rowOwner.getName());
        Integer index = backing.control.currentIndex();
        LinkRow.selectIndex(rowOwner, index);
    }
}
