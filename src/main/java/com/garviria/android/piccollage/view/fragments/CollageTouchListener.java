/*
 * Passes every touch to the fragment's gesture detector for tap detection, then lets the view
 * handle it normally and returns that outcome.
 */
package com.garviria.android.piccollage.view.fragments;

import android.view.MotionEvent;
import android.view.View;

class CollageTouchListener implements View.OnTouchListener {
    final CollageShowFragment fragment;

    CollageTouchListener(CollageShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        fragment.gestureDetector.onTouchEvent(event);
        return view.onTouchEvent(event);
    }
}
