package com.brabeza.ui;

import com.brabeza.Event;

/** Reads the data kept beside a project's file when the project is opened. */
public interface DataFileHandler {
    /**
     * Called with the project being opened; a failure is reported by throwing.
     */
    void load(Event project) throws Exception;
}
