package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A right click on the notes lists their links. */
public class NotesMouseHandler extends MouseAdapter {
    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            ActivityDetailPanel.onContextMenu(e);
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            ActivityDetailPanel.onContextMenu(e);
        }
    }
}
