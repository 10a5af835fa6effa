package com.brabeza;

/** A resource of the project; virtual ones stand for a group rather than a person or thing. */
public class Resource {
    private final int id;
    private final String source;
    private final boolean virtual;

    public Resource(int id, String source, boolean virtual) {
        this.id = id;
        this.source = source;
        this.virtual = virtual;
    }

    public int getId() {
        return id;
    }

    /** The resource's name. */
    public String getSource() {
        return source;
    }

    public boolean isVirtual() {
        return virtual;
    }

    @Override
    public String toString() {
        return source;
    }
}
