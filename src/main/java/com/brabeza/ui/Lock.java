package com.brabeza.ui;

/** Held while a filter toolbar hands a changed selection on; setFilter is ignored meanwhile. */
public class Lock {
    private static int depth = 0;

    public static boolean isLocked() {
        return depth > 0;
    }

    static void lock() {
        depth++;
    }

    static void unlock() {
        if (depth > 0) {
            depth--;
        }
    }
}
