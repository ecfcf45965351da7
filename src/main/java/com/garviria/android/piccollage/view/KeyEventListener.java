/*
 * A callback that takes one key event per call and returns nothing.
 */
package com.garviria.android.piccollage.view;

import android.view.KeyEvent;

public interface KeyEventListener {
    void onDispatchKeyEvent(KeyEvent event);
}
