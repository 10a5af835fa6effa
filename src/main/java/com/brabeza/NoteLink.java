package com.brabeza;

/** A link in an activity's notes: an address, and whether it may be opened. */
public class NoteLink {
    private final String address;
    private final boolean active;

    public NoteLink(String address, boolean active) {
        this.address = address;
        this.active = active;
    }

    public String getAddress() {
        return address;
    }

    public boolean isActive() {
        return active;
    }
}
