package com.brabeza.ui;

import javax.swing.JFrame;

/** The main window. */
public class ParentWindow extends JFrame {

    public ParentWindow() {
        super(AppContext.TITLE);
    }

    /** Prints the current view on the pages of the page setup. */
    public static void execute() {
    }

    public void showPrintPreview() {
    }

    public void setStatus(String text) {
    }
}
