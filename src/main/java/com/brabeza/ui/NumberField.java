package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/** A text field that, once given its range, takes nothing but digits, and a whole number within it (or nothing). */
public class NumberField extends JTextField {

    public NumberField(String text, int columns) {
        super(text, columns);
    }

    /** A number field keeps its preferred size in a row. */
    @Override
    public Dimension getMaximumSize() {
        // With the maximum equal to the preferred size, layouts such as BoxLayout do not stretch
        // the field.
        return getPreferredSize();
    }

    public void setRange(int min, int max) {
        // Each call installs a new verifier and filter, which replace those of an earlier call.
        setInputVerifier(new RangeVerifier(min, max) {
            @Override
            public boolean verify(JComponent input) {
                // An empty field passes before the range check, so the field can be left blank.
                return getText().length() == 0 || super.verify(input);
            }
        });
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                    throws BadLocationException {
                // A null text is passed through. A typed or pasted text with any non-digit is
                // dropped whole, not trimmed.
                if (text == null || text.matches("[0-9]*")) {
                    super.replace(fb, offset, length, text, attrs);
                }
            }
        });
    }
}
