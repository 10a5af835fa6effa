package com.brabeza.ui;

import javax.swing.JPanel;

/** A panel shown inside a PaddedPanel. */
public class Component2 extends JPanel {
}
