/*
 * Completion handler for a Facebook Graph user request: it saves the returned user through
 * FacebookSessionProvider using the application context, then calls Navigator to move the activity
 * on.
 */
package com.garviria.android.piccollage.activities;

import com.garviria.android.piccollage.session.FacebookSessionProvider;
import com.garviria.android.piccollage.util.Navigator;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

class FacebookUserCallback implements Request.GraphUserCallback {

    final BaseActivity activity;

    FacebookUserCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(GraphUser user, Response response) {
        FacebookSessionProvider.saveUser(activity.getApplicationContext(), user);
        Navigator.proceed(activity);
    }
}
