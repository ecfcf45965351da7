/*
 * Common checked base for the API failure exceptions in this package.
 */
package com.garviria.android.piccollage.controller.social;

public class ApiException extends Exception {
    public ApiException(final String detailMessage) {
        super(detailMessage);
    }
}
