/*
 * Shared photo constants; OPAQUE_ALPHA is the full 0–255 alpha value.
 */
package com.garviria.android.piccollage.controller;

public class PhotoConstants {
    public static final int OPAQUE_ALPHA = 255;
}
