/*
 * Event carrying the name of the font chosen in the font picker.
 */
package com.garviria.android.piccollage.activities;

import android.text.TextUtils;

public final class FontSelectedEvent {

    private String fontName;

    public FontSelectedEvent(String fontName) {
        this.fontName = fontName;
    }

    public String getFontName() {
        // A null or empty name reads back as the fixed default font file name.
        return TextUtils.isEmpty(fontName) ? "cooper_becker_poster_black.ttf" : fontName;
    }
}
