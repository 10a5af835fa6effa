package com.brabeza;

/** A resource of the project; virtual ones stand for a group rather than a person or thing. */
public class Resource {
    private final int id;
    private final String name;
    private final boolean virtual;

    public Resource(int id, String name, boolean virtual) {
        this.id = id;
        this.name = name;
        this.virtual = virtual;
    }

    public int getId() {
        return id;
    }

    /**
     * The name is returned even for a virtual resource, unlike getSource.
     */
    public String getName() {
        return name;
    }

    /** The name of a real resource; a virtual one has no source and gives "". */
    public String getSource() {
        return virtual ? "" : name;
    }

    public boolean isVirtual() {
        return virtual;
    }
}
