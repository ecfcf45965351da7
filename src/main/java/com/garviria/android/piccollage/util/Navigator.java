package com.garviria.android.piccollage.util;

import android.app.Activity;

import com.garviria.android.piccollage.activities.BaseActivity;

/**
 * Moves on from a finished step: the step's screen ends with RESULT_OK.
 */
public class Navigator {
    public static void proceed(BaseActivity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
