package com.garviria.android.piccollage.auth.providers;

import com.garviria.android.util.AppUtils;

/**
 * The Path login; an expired one is dropped.
 */
public class PathAuthenticator extends Authenticator {
    @Override
    public void handleExpiredToken() {
        AppUtils.getPreferences().edit().remove("path_access_token").commit();
    }
}
