package com.brabeza.ui;

/**
 * The context that the entry panel's toggle sets for the next entries: blank for none,
 * MARK while the entries also mark the activity.
 */
public class EntryContext {
    public static final String MARK = "mark";

    private static String context = "";

    private EntryContext() {
    }

    public static String get() {
        return context;
    }

    public static void set(String value) {
        context = value == null ? "" : value;
    }
}
