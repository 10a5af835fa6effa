package com.brabeza.ui;

public class DefaultPanelUI {
    /* branch switch of the scrambled code: always off */
    public static boolean flag = false;
}
