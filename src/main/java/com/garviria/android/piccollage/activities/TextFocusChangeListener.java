/*
 * Moves the cursor to the end of the text input each time it gains focus, so typing continues
 * after the existing text.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

class TextFocusChangeListener implements View.OnFocusChangeListener {

    final TextActivity activity;

    TextFocusChangeListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            // A selection at the text length is a collapsed cursor after the last character; e.g.
            // for "Hi" it sits at 2.
            activity.textInput.setSelection(activity.textInput.getText().length());
        }
    }
}
