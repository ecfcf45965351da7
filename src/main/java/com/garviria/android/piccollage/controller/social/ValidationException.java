/*
 * ApiException subclass with nothing but a detail message.
 */
package com.garviria.android.piccollage.controller.social;

public class ValidationException extends ApiException {
    public ValidationException(final String detailMessage) {
        super(detailMessage);
    }
}
