/*
 * ApiException subclass holding nothing beyond its detail message.
 */
package com.garviria.android.piccollage.controller.social;

public class ParseException extends ApiException {
    public ParseException(final String detailMessage) {
        super(detailMessage);
    }
}
