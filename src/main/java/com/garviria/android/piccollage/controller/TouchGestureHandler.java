/*
 * Tracks one selected object through a touch sequence. The first finger down asks the target what
 * lies under it; each later finger change restarts the gesture from the current finger centre and
 * spread, so the object does not jump. Moves then feed TransformInput with the offset from that
 * start and, with two or more fingers, the ratio of the current spread to the starting one. The
 * target gets the result through setPositionAndScale and is told when fingers lift.
 */
package com.garviria.android.piccollage.controller;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns touch events into gestures on a target: the first finger selects, moving fingers move
 * and, with two of them, scale the selection; a finger lifting or landing restarts the gesture
 * from where it is.
 */
public class TouchGestureHandler<T> {
    private final GestureTarget<T> target;
    /**
     * Shared with the target: prepareTransform sets its start, update moves it, and
     * setPositionAndScale reads it.
     */
    private final TransformInput transform = new TransformInput();
    private T selected;
    /**
     * startSpan is 0 when the gesture began with one finger, which keeps the scale factor at 1.
     */
    private float startX, startY, startSpan;

    public TouchGestureHandler(GestureTarget<T> target, ViewConfiguration configuration) {
        this.target = target;
    }

    public boolean handleTouch(MotionEvent event) {
        TouchInput touch = touchOf(event, -1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = target.selectScrapAt(touch);
                // Returning false reports the event as not handled when nothing lies under the
                // finger.
                if (selected == null) return false;
                start(event, -1);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger changes the centre and spread, so the start is taken again from all
                // fingers now down.
                if (selected != null) start(event, -1);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) return false;
                // Example: two fingers at (0,0) and (100,0) start with centre (50,0) and span 50;
                // spreading to (-50,0) and (150,0) gives span 100, so the factor is 2 and the
                // centre offset is (0,0).
                transform.update(touch.getX() - startX, touch.getY() - startY,
                        startSpan > 0 ? span(event, -1) / startSpan : 1);
                target.setPositionAndScale(selected, transform, touch);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (selected != null) {
                    // The lifted pointer is still in this event, so its index is skipped when
                    // restarting from the fingers that remain.
                    int lifted = event.getActionIndex();
                    target.onTouchEnd(selected, touchOf(event, lifted));
                    start(event, lifted);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selected == null) return false;
                selected = null;
                // A null selection tells the target the whole gesture is over.
                target.onTouchEnd(null, touch);
                return true;
        }
        return false;
    }

    /** Starts the gesture anew from the fingers that stay (all but the skipped one). */
    private void start(MotionEvent event, int skipped) {
        TouchInput touch = touchOf(event, skipped);
        startX = touch.getX();
        startY = touch.getY();
        // A single remaining finger gets span 0, so later moves only translate.
        startSpan = touch.isPinching() ? span(event, skipped) : 0;
        // update then offsets from whatever start the target loads here.
        target.prepareTransform(selected, transform);
    }

    /**
     * Averages the finger positions, leaving out the skipped index (-1 skips none); two or more
     * counted fingers mark a pinch.
     */
    private static TouchInput touchOf(MotionEvent event, int skipped) {
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipped) continue;
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        return new TouchInput(x / count, y / count, count >= 2);
    }

    /** The mean distance of the fingers from their centre. */
    private static float span(MotionEvent event, int skipped) {
        TouchInput center = touchOf(event, skipped);
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipped) continue;
            sum += Math.hypot(event.getX(i) - center.getX(), event.getY(i) - center.getY());
            count++;
        }
        return sum / count;
    }
}
