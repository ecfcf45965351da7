package com.garviria.android.piccollage.auth.providers;

import com.garviria.android.piccollage.auth.social.SocialAuthenticator;

public class TwitterAuthenticator extends SocialAuthenticator {
    @Override
    protected String[] getPreferenceKeys() {
        return new String[]{"twitter_access_token", "twitter_user_name"};
    }
}
