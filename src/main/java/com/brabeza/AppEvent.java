package com.brabeza;

/** An event of the program, fired on the EventBus to every listener; known by its name. */
public class AppEvent {
    private final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
