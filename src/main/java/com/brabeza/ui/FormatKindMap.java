package com.brabeza.ui;

import com.brabeza.DateOrder;

/** Switch map of DateOrder, as a compiler makes it: 1 day first, 2 month first, 3 year first. */
public class FormatKindMap {

    public static final int[] ordinals = new int[DateOrder.values().length];

    static {
        ordinals[DateOrder.DMY.ordinal()] = 1;
        ordinals[DateOrder.MDY.ordinal()] = 2;
        ordinals[DateOrder.YMD.ordinal()] = 3;
    }
}
