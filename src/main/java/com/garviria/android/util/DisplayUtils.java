/*
 * Returns the display's density scale factor from the given context's metrics.
 */
package com.garviria.android.util;

import android.content.Context;

public class DisplayUtils {
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
