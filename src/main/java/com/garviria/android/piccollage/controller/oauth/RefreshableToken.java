package com.garviria.android.piccollage.controller.oauth;

import org.scribe.model.Token;

/**
 * An OAuth 2 access token with the refresh token and the time (ms) at which it expires.
 */
public class RefreshableToken extends Token {
    private final String refreshToken;
    private final long expiresAt;

    public RefreshableToken(String token, String refreshToken, long expiresAt) {
        super(token, "");
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
