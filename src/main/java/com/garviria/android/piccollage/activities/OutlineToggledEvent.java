/*
 * Event carrying whether the text outline is on after a toggle, fixed at construction.
 */
package com.garviria.android.piccollage.activities;

public final class OutlineToggledEvent {

    private boolean outlineEnabled;

    public OutlineToggledEvent(boolean outlineEnabled) {
        this.outlineEnabled = outlineEnabled;
    }

    public boolean getOutlineEnabled() {
        return outlineEnabled;
    }
}
