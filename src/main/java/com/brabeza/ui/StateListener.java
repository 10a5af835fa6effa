package com.brabeza.ui;

import com.brabeza.Event;

/** Takes over the state of a project when it is opened (null when none is open). */
public interface StateListener {
    void loadState(Event event);
}
