/*
 * Twitter login, whose saved keys start with "twitter_"; share falls to Authenticator, which
 * throws.
 */
package com.garviria.android.piccollage.auth.providers;

import com.garviria.android.piccollage.auth.social.SocialAuthenticator;

public class TwitterAuthenticator extends SocialAuthenticator {
    @Override
    public String getProvider() {
        return "twitter";
    }
}
