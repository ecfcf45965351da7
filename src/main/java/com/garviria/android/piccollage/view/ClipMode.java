package com.garviria.android.piccollage.view;

/**
 * What a touch on the clip view is doing.
 */
public enum ClipMode {
    MODE_NOTHING, MODE_PRE_TOUCH, MODE_DRAWING, MODE_PINCHING
}
