package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** A text field that, once given its bounds, takes nothing but a whole number within them (or nothing). */
public class NumberField extends JTextField {

    public NumberField(String text, int columns) {
        super(text, columns);
    }

    /** A number field keeps its preferred size in a row. */
    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    public void setBounds(int min, int max) {
        setInputVerifier(new RangeVerifier(min, max) {
            @Override
            public boolean verify(JComponent input) {
                return getText().length() == 0 || super.verify(input);
            }
        });
    }
}
