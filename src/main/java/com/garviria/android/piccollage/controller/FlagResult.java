/*
 * Immutable holder for a single boolean flag set once at construction.
 */
package com.garviria.android.piccollage.controller;

public class FlagResult {
    public final boolean enabled;

    public FlagResult(boolean enabled) {
        this.enabled = enabled;
    }
}
