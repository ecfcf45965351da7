/*
 * Dialog button listener that forwards every click to the activity's onDialogConfirmed, whichever
 * button was pressed.
 */
package com.garviria.android.piccollage.activities;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final PhotoProtoActivity activity;

    DialogClickListener(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDialogConfirmed();
    }
}
