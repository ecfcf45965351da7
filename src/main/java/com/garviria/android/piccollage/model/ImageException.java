package com.garviria.android.piccollage.model;

/**
 * An image could not be made or stored, most often for want of memory.
 */
public class ImageException extends Exception {
    public ImageException(Throwable cause) {
        super(cause);
    }
}
