package com.garviria.android.piccollage;

import android.app.Application;

import com.garviria.android.util.AppUtils;

/**
 * What the app sets up once at start.
 */
public class PicCollageApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.setAppContext(this);
    }
}
