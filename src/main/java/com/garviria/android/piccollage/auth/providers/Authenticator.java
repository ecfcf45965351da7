package com.garviria.android.piccollage.auth.providers;

import java.io.File;

/**
 * A login with one provider.
 */
public abstract class Authenticator {
    /**
     * Called when the provider's token was refused as expired.
     */
    public abstract void handleExpiredToken();

    /**
     * Posts a collage with its caption to the provider; blocks, so it runs off the UI thread.
     */
    public void share(File jpg, String caption, byte[] metadata) throws Exception {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot share");
    }
}
