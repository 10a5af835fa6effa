package com.brabeza.ui;

/**
 * Only the static switch below lives here.
 */
public class DefaultPanelUI {
    /* branch switch: always off, nothing sets it */
    public static boolean flag = false;
}
