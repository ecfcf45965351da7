/*
 * ApiException subclass that carries only a detail message.
 */
package com.garviria.android.piccollage.controller.social;

public class ServerException extends ApiException {
    public ServerException(final String detailMessage) {
        super(detailMessage);
    }
}
