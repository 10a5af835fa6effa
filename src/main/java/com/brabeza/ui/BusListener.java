package com.brabeza.ui;

import com.brabeza.AppEvent;

/** A listener of the EventBus: gets every event fired on it. */
public interface BusListener {
    void onEvent(AppEvent event);
}
