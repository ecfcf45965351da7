package com.garviria.android.piccollage;

import android.app.Activity;
import android.app.Application;

import com.androidquery.callback.AjaxCallback;
import com.garviria.android.locator.ServiceLocator;
import com.garviria.android.piccollage.activities.PublicCollageActivity;
import com.garviria.android.piccollage.controller.social.TlsSocketFactory;
import com.garviria.android.util.AppUtils;
import com.garviria.router.AppRouter;
import com.garviria.router.RouteCallback;

import java.util.Map;

/**
 * What the app sets up once at start.
 */
public class PicCollageApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.setAppContext(this);
        AppRouter router = new AppRouter();
        router.register("piccollage://collage/:id", new RouteCallback() {
            @Override
            public void onRouted(Map<String, Object> params) {
                Activity activity = (Activity) params.get("@activity");
                activity.startActivity(PublicCollageActivity.newIntent(activity, (String) params.get("id")));
            }
        });
        ServiceLocator.register(AppRouter.class, router);
        AjaxCallback.setSSF(TlsSocketFactory.getInstance());
    }
}
