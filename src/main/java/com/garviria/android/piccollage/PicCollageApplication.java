package com.garviria.android.piccollage;

import android.app.Application;

import com.androidquery.callback.AjaxCallback;
import com.garviria.android.locator.ServiceLocator;
import com.garviria.android.piccollage.controller.social.TlsSocketFactory;
import com.garviria.android.util.AppUtils;
import com.garviria.router.AppRouter;

/**
 * What the app sets up once at start.
 */
public class PicCollageApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.setAppContext(this);
        ServiceLocator.register(AppRouter.class, new AppRouter());
        AjaxCallback.setSSF(TlsSocketFactory.getInstance());
    }
}
