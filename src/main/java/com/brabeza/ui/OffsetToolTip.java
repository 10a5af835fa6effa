/*
 * Tooltip whose look comes from OffsetToolTipUI and which carries an offset and a scroll offset
 * for that delegate to read.
 */
package com.brabeza.ui;

import javax.swing.JToolTip;

public class OffsetToolTip extends JToolTip {

    protected int offset = 0;
    protected int scrollOffset = 0;

    public OffsetToolTip() {
        updateUI();
    }

    @Override
    public void updateUI() {
        setUI(OffsetToolTipUI.createUI(this));
    }

    /**
     * Setting a new offset always resets the scroll offset to zero.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        this.scrollOffset = 0;
    }
    public int getOffset() {
        return offset;
    }
    public int getScrollOffset() {
        return scrollOffset;
    }
}
