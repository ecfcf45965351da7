/*
 * ApiException subclass that carries only a detail message.
 */
package com.garviria.android.piccollage.controller.social;

public class NetworkException extends ApiException {
    public NetworkException(final String detailMessage) {
        super(detailMessage);
    }
}
