package com.garviria.android.piccollage.auth.providers;

import com.garviria.android.piccollage.auth.social.SocialAuthenticator;

public class FacebookAuthenticator extends SocialAuthenticator {
    @Override
    protected String[] getPreferenceKeys() {
        return new String[]{"facebook_access_token", "facebook_user_name"};
    }
}
