package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** A right click on the notes lists their links, in a menu at the mouse on the detail panel. */
public class NotesMouseHandler extends MouseAdapter {
    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            ActivityDetailPanel.onContextMenu(onPanel(e));
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            ActivityDetailPanel.onContextMenu(onPanel(e));
        }
    }

    /** The event in the coordinates of the detail panel, on which the menu shows. */
    private static MouseEvent onPanel(MouseEvent e) {
        return SwingUtilities.convertMouseEvent(e.getComponent(), e,
                SwingUtilities.getAncestorOfClass(ActivityDetailPanel.class, e.getComponent()));
    }
}
