/*
 * Event object holding one ColorOption, set at construction and only readable afterwards, posted
 * when a color is picked.
 */
package com.garviria.android.piccollage.activities;

import com.garviria.android.piccollage.model.gson.ColorOption;

public final class ColorSelectedEvent {

    private ColorOption colorOption;

    public ColorSelectedEvent(ColorOption colorOption) {
        this.colorOption = colorOption;
    }

    public ColorOption getColorOption() {
        return colorOption;
    }
}
