package com.garviria.android.piccollage.auth.social;

import android.content.SharedPreferences;

import com.garviria.android.piccollage.auth.providers.Authenticator;
import com.garviria.android.util.AppUtils;

/**
 * A social network login, kept in the preferences under the provider's keys.
 */
public abstract class SocialAuthenticator extends Authenticator {
    protected abstract String[] getPreferenceKeys();

    /**
     * Drops the saved login, so the user signs in again.
     */
    @Override
    public void handleExpiredToken() {
        SharedPreferences.Editor editor = AppUtils.getPreferences().edit();
        for (String key : getPreferenceKeys()) editor.remove(key);
        editor.commit();
    }
}
