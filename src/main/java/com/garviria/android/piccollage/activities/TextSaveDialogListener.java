/*
 * Save button handler that writes the edited text into the activity's text model, using
 * defaultText when the input is blank.
 */
package com.garviria.android.piccollage.activities;

import android.content.DialogInterface;
import android.text.TextUtils;

class TextSaveDialogListener implements DialogInterface.OnClickListener {

    final TextActivity activity;

    TextSaveDialogListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String body = activity.textInput.getText().toString();
        // Whitespace-only input counts as blank: "   " trims to "" and is replaced, while other
        // input is saved untrimmed, e.g. " hi " keeps its spaces.
        if (body == null || TextUtils.isEmpty(body.trim())) {
            body = activity.defaultText;
        }
        activity.textModel.setString(body);
    }
}
