package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JLabel;

/** A label that keeps the size it was given, whatever its text. */
public class FixedSizeLabel extends JLabel {
    public FixedSizeLabel(int width, int height) {
        Dimension size = new Dimension(width, height);
        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
    }
}
