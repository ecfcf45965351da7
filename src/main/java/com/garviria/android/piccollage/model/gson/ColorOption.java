/*
 * A colour choice as read by Gson, holding one int colour.
 */
package com.garviria.android.piccollage.model.gson;

public class ColorOption {
    private int color;

    public int getColor() {
        return color;
    }
}
