package com.garviria.android.piccollage.auth.providers;

/**
 * A login with one provider.
 */
public abstract class Authenticator {
    /**
     * Called when the provider's token was refused as expired.
     */
    public abstract void handleExpiredToken();
}
