/*
 * Carries an authentication error from the server, parsed from a JSON body whose "error" object
 * holds message, refresh_access_token and provider. The provider name is reduced to a small
 * integer code that AuthErrorHandler switches on.
 */
package com.garviria.android.piccollage.controller.social;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthException extends ApiException {

    private final boolean refreshAccessToken;
    private final int provider;

    /**
     * Returns null rather than throwing when the body is not JSON, or when any of the three fields
     * is missing or of the wrong type. Callers must check for null.
     */
    public static AuthException fromJson(final String errorMessage) {
        AuthException exception = null;
        try {
            final JSONObject json = new JSONObject(errorMessage);
            final JSONObject error = json.getJSONObject("error");
            final String message = error.getString("message");
            final boolean refreshAccessToken = error.getBoolean("refresh_access_token");
            final String provider = error.getString("provider");
            exception = new AuthException(message, refreshAccessToken, provider);
        } catch (final JSONException e) {
        }
        return exception;
    }

    public AuthException(final String detailMessage, final boolean refreshAccessToken, final String provider) {
        super(detailMessage);
        this.refreshAccessToken = refreshAccessToken;
        this.provider = parseProvider(provider);
    }

    public boolean isRefreshAccessToken() {
        return refreshAccessToken;
    }

    public int getProvider() {
        return provider;
    }

    /**
     * Matches case-insensitively: "Facebook" gives 1 and "PATH" gives 3. Null, empty or any other
     * name gives -1.
     */
    private int parseProvider(final String provider) {
        if (!TextUtils.isEmpty(provider)) {
            if ("cb".equalsIgnoreCase(provider)) {
                return 0;
            } else if ("facebook".equalsIgnoreCase(provider)) {
                return 1;
            } else if ("twitter".equalsIgnoreCase(provider)) {
                return 2;
            } else if ("path".equalsIgnoreCase(provider)) {
                return 3;
            }
        }
        return -1;
    }
}
