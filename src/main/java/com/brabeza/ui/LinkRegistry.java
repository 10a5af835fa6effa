package com.brabeza.ui;

import java.util.HashMap;
import java.util.Vector;

/**
 * A list of links with a current one. Its entries are registered by name under a registry key,
 * so that a LinkRow of that key and name finds the list behind it.
 */
public class LinkRegistry {
    private static final HashMap<String, HashMap<String, LinkEntry>> registries = new HashMap<String, HashMap<String, LinkEntry>>();
    private final Vector<String> links = new Vector<String>();
    private int current = -1;

    /** The entries registered under the key, by name. */
    static HashMap<String, LinkEntry> getEntries(String key) {
        HashMap<String, LinkEntry> entries = registries.get(key);
        if (entries == null) {
            entries = new HashMap<String, LinkEntry>();
            registries.put(key, entries);
        }
        return entries;
    }

    /** Adds a link, which becomes the current one, and registers this list under the key and name. */
    public void add(String key, String name, String link) {
        links.add(link);
        current = links.size() - 1;
        getEntries(key).put(name, new LinkEntry(this));
    }

    public String getLink(int index) {
        return links.get(index);
    }

    public Integer currentIndex() {
        return current;
    }

    public void setCurrentIndex(int index) {
        current = index;
    }
}
