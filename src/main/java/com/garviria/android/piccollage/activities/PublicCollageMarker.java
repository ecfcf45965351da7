/*
 * Declares an empty public class with no fields or methods.
 */
package com.garviria.android.piccollage.activities;

public class PublicCollageMarker {
}
