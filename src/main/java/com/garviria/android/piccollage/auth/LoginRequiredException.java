package com.garviria.android.piccollage.auth;

/**
 * Thrown where a signed-in user is needed; the code tells which screen asked.
 */
public class LoginRequiredException extends RuntimeException {
    public LoginRequiredException(int code) {
        super("login required (" + code + ")");
    }
}
