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

    public String getName() {
        return source;
    }

    /** The name of a real resource; a virtual one has no source and gives "". */
    public String getSource() {
        return virtual ? "" : source;
    }

    public boolean isVirtual() {
        return virtual;
    }
}
