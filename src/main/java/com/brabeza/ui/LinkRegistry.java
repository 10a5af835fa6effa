package com.brabeza.ui;

import java.util.HashMap;

/**
 * The link lists of LinkMouseAdapter, registered by name under a registry key, so that a LinkRow of
 * that key and name finds the list behind it and its current index. Nothing in the program builds a
 * LinkMouseAdapter, so nothing registers a list: these hold only what LinkMouseAdapter reads.
 */
public class LinkRegistry {
    private static final HashMap<String, HashMap<String, LinkEntry>> registries = new HashMap<String, HashMap<String, LinkEntry>>();
    /**
     * -1 means no index is chosen; currentIndex returns it boxed.
     */
    private int current = -1;

    /** The entries registered under the key, by name. */
    static HashMap<String, LinkEntry> getEntries(String key) {
        // An unknown key gets an empty map stored for it, so this never returns null and later
        // calls share that map.
        HashMap<String, LinkEntry> entries = registries.get(key);
        if (entries == null) {
            entries = new HashMap<String, LinkEntry>();
            registries.put(key, entries);
        }
        return entries;
    }

    public Integer currentIndex() {
        return current;
    }
}
