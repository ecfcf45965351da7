/*
 * Button handler that sets the activity's shareConfirmed flag; the dialog's dismiss listener reads
 * this flag to decide whether to run the chosen share action.
 */
package com.garviria.android.piccollage.activities;

import android.content.DialogInterface;

class ShareConfirmClickListener implements DialogInterface.OnClickListener {

    final BaseShareActivity activity;

    ShareConfirmClickListener(BaseShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.shareConfirmed = true;
    }

}
