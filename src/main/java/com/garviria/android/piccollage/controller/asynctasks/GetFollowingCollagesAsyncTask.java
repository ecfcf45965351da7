/*
 * Fetches collages for the user id in args[0], or for a null id when args is null, but only while
 * AuthManager reports a login. Otherwise fetchCollages throws LoginRequiredException, which
 * runFetch stores and deliverResult passes to onCollagesError.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.auth.LoginRequiredException;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;

public class GetFollowingCollagesAsyncTask extends CollagesTask {
    public GetFollowingCollagesAsyncTask(CollagesListener listener, String[] args) {
        super(listener, args);
    }

    @Override
    public CBCollagesResponse fetchCollages(String accessToken) {
        final String userId = args != null ? args[0] : null;
        if (AuthManager.getInstance().isLoggedIn()) {
            return CollageApi.getCollagesForId(accessToken, userId);
        } else {
            throw new LoginRequiredException(1);
        }
    }
}
