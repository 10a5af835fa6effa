package com.brabeza.ui;

/** The licence state: without a valid licence file the program runs restricted. */
public class Licensing {
    /** The product type that the licence file must name. */
    public static final int PRODUCT_TYPE = 1;

    public static boolean isRestricted() {
        return !AppDisplay.validate(false, PRODUCT_TYPE, false);
    }
}
