package com.garviria.android.piccollage.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * No crash service can be had: each report goes to the Android log. The context given at start is
 * kept for the reports that need one.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static Context context;

    public static void attach(Activity activity) {
        if (context == null) context = activity.getApplicationContext();
    }

    public static void setContext(Context newContext) {
        context = newContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void report(Throwable error) {
        Log.e(TAG, "report", error);
    }

    public static void logException(Throwable error) {
        Log.w(TAG, "exception", error);
    }

    public static void logCollageLiked(Context context, String collageId) {
        Log.i(TAG, "collage liked: " + collageId);
    }

    /**
     * The name of a share target of the quick action, or the given default for an id it has none
     * for.
     */
    public static String getShareTargetName(int actionId, String defaultName) {
        switch (actionId) {
            case 1: return "twitter";
            case 3: return "instagram";
            case 4: return "facebook";
            case 6: return "pinterest";
            case 10: return "more";
            default: return defaultName;
        }
    }
}
