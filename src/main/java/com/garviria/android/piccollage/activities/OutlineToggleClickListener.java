/*
 * Click handler for the outline option: flips the checkbox, then broadcasts and stores the new
 * state and logs the toggle to analytics.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

import com.garviria.android.piccollage.controller.EventBus;
import com.garviria.android.piccollage.analytics.Analytics;

class OutlineToggleClickListener implements View.OnClickListener {

    final TextActivity.FontStyleFragment fragment;

    OutlineToggleClickListener(TextActivity.FontStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Toggled before reading, so hasOutline is the state after the click; e.g. a box that was
        // unchecked yields true.
        fragment.outlineCheckbox.toggle();
        boolean hasOutline = fragment.outlineCheckbox.isChecked();
        EventBus.getInstance().post(new OutlineToggledEvent(hasOutline));
        fragment.getArguments().putBoolean("text_outline_color", hasOutline);
        Analytics.logTextOutlineToggled();
    }

}
