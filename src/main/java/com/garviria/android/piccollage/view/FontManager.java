package com.garviria.android.piccollage.view;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The text fonts, loaded by file name from the assets' fonts folder, once each.
 */
public class FontManager {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /** The font, or null when there is no such font file. */
    public static synchronized Typeface getTypeface(Context context, String fontName) {
        if (fontName == null) return null;
        if (!typefaces.containsKey(fontName)) {
            try {
                typefaces.put(fontName, Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
            } catch (RuntimeException e) {
                typefaces.put(fontName, null);
            }
        }
        return typefaces.get(fontName);
    }
}
