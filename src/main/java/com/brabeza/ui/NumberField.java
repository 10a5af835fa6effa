package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/** A text field that takes a whole number within its bounds. */
public class NumberField extends JTextField {
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public NumberField(String text, int columns) {
        super(text, columns);
        setInputVerifier(new InputVerifier() {
            @Override
            public boolean verify(JComponent input) {
                return isValidNumber();
            }
        });
    }

    /** A number field keeps its preferred size in a row. */
    @Override
    public java.awt.Dimension getMaximumSize() {
        return getPreferredSize();
    }

    public void setBounds(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /** True when the text is empty or a whole number within the bounds. */
    public boolean isValidNumber() {
        String t = getText().trim();
        if (t.length() == 0) {
            return true;
        }
        try {
            int v = Integer.parseInt(t);
            return v >= min && v <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
