package com.brabeza.ui;

import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/** Lets the focus leave DateInputDialog's number field only when it is empty or holds a number. */
public class DateVerifier extends InputVerifier {

    public boolean verify(JComponent input) {
        String text = ((JTextComponent) input).getText().trim();
        if (text.length() == 0) {
            return true;
        }
        // The open project's number format decides which grouping and decimal signs count as part
        // of a number.
        NumberFormat format = AppContext.getEvent().getNumberFormat();
        ParsePosition position = new ParsePosition(0);
        format.parse(text, position);
        // The parse stops at the first character it cannot read, so all text must be used: "12ab"
        // stops at 2 of 4 and fails.
        return position.getIndex() == text.length();
    }
}
