/*
 * Stand-in for the head-tracking device's event: where the viewer's head is, in millimetres from
 * the centre of the screen. The device is not rebuilt here.
 */
package com.amazon.headtracking;

public class HeadTrackingEvent {
    public final float x;
    public final float y;

    public HeadTrackingEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
