/*
 * Dialog button handler that finishes the activity only when finishAfterEdit is set;
 * TextActivityClickListener clears that flag, so an edit opened by that click keeps the activity
 * open.
 */
package com.garviria.android.piccollage.activities;

import android.content.DialogInterface;

class TextFinishDialogListener implements DialogInterface.OnClickListener {

    final TextActivity activity;

    TextFinishDialogListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.finishAfterEdit) {
            activity.finish();
        }
    }

}
