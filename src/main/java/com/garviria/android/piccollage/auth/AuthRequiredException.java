/*
 * Unchecked exception whose message always reads "authentication required".
 */
package com.garviria.android.piccollage.auth;

public class AuthRequiredException extends RuntimeException {
    public AuthRequiredException() {
        super("authentication required");
    }
}
