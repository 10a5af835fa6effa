package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/** Keeps the focus in a text field until it holds a whole number within its bounds. */
public class RangeVerifier extends InputVerifier {
    private final int min;
    private final int max;

    public RangeVerifier(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public boolean verify(JComponent input) {
        try {
            int value = Integer.parseInt(((JTextComponent) input).getText());
            return value >= min && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
