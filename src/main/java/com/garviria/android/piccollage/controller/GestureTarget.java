package com.garviria.android.piccollage.controller;

/**
 * What a TouchGestureHandler moves: it picks the object under the first finger, gives the
 * transform a gesture starts from, takes the transform as the fingers move, and hears when they
 * lift (with no object once the last finger is up).
 */
public interface GestureTarget<T> {
    T selectScrapAt(TouchInput touch);

    void prepareTransform(T selected, TransformInput input);

    void setPositionAndScale(T selected, TransformInput transform, TouchInput touch);

    void onTouchEnd(T selected, TouchInput touch);
}
