package com.garviria.android.piccollage.controller;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus; events may be posted from any thread.
 */
public class EventBus extends Bus {
    private static final EventBus instance = new EventBus();

    private EventBus() {
        super(ThreadEnforcer.ANY);
    }

    public static EventBus getInstance() {
        return instance;
    }
}
