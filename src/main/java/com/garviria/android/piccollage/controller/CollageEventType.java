/*
 * Kinds of CollageEvent; SHARE_OR_SAVE is the only one.
 */
package com.garviria.android.piccollage.controller;

public enum CollageEventType {
    SHARE_OR_SAVE
}
