package com.garviria.android.piccollage.controller;

/**
 * Posted on the EventBus when a collage was shared or saved, or with the data of a collage that
 * came back to the home screen.
 */
public class CollageEvent {
    private final CollageEventType type;
    private final String data;

    public CollageEvent(CollageEventType type) {
        this.type = type;
        this.data = null;
    }

    public CollageEvent(String data) {
        this.type = null;
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
