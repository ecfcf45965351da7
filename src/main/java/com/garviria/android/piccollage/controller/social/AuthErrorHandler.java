/*
 * Reacts to an authentication failure by having the matching provider's authenticator handle an
 * expired token. Any other throwable is ignored, and so is an AuthException that does not ask for
 * a token refresh.
 */
package com.garviria.android.piccollage.controller.social;

import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.auth.providers.FacebookAuthenticator;
import com.garviria.android.piccollage.auth.providers.PathAuthenticator;
import com.garviria.android.piccollage.auth.providers.TwitterAuthenticator;

public class AuthErrorHandler {

    public void handle(final Throwable error) {
        if (error != null && error instanceof AuthException) {
            final AuthException e = (AuthException) error;
            // Each case uses a fresh authenticator instance, and the case numbers must match
            // AuthException's codes. An unrecognised provider, parsed as -1, matches no case, so
            // the error is dropped silently.
            if (e.isRefreshAccessToken()) {
                // provider codes as produced by AuthException.parseProvider
                switch (e.getProvider()) {
                    case 0:
                        new CbAuthenticator().handleExpiredToken();
                        break;
                    case 1:
                        new FacebookAuthenticator().handleExpiredToken();
                        break;
                    case 2:
                        new TwitterAuthenticator().handleExpiredToken();
                        break;
                    case 3:
                        new PathAuthenticator().handleExpiredToken();
                        break;
                }
            }
        }
    }
}
