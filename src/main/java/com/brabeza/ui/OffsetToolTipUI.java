/*
 * Supplies one shared look delegate for OffsetToolTip components; each tooltip's state is read
 * from the component itself through shift, so a single instance serves every tooltip.
 */
package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/** Draws an OffsetToolTip's text moved right by its offset (less its scroll offset). */
public class OffsetToolTipUI extends BasicToolTipUI {
    private static final OffsetToolTipUI sharedInstance = new OffsetToolTipUI();

    public static ComponentUI createUI(JComponent c) {
        return sharedInstance;
    }

    private static int shift(JComponent c) {
        OffsetToolTip tip = (OffsetToolTip) c;
        return tip.getOffset() - tip.getScrollOffset();
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        Graphics2D g2 = (Graphics2D) g.create();
        // Translating a copy leaves the caller's graphics untouched; with offset 20 and scroll
        // offset 5 the text is drawn 15 pixels to the right.
        g2.translate(shift(c), 0);
        super.paint(g2, c);
        g2.dispose();
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        Dimension size = super.getPreferredSize(c);
        // Widened by the same shift so the moved text is not cut off.
        size.width += shift(c);
        return size;
    }
}
