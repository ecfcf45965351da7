package com.garviria.android.piccollage.controller;

/**
 * The fingers of a touch: their centre and whether there are two or more.
 */
public class TouchInput {
    private final float x, y;
    private final boolean pinching;

    public TouchInput(float x, float y, boolean pinching) {
        this.x = x;
        this.y = y;
        this.pinching = pinching;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isPinching() {
        return pinching;
    }
}
