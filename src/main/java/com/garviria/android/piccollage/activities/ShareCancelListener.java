/*
 * On dialog cancel, clears the activity's shareConfirmed flag, so the dismiss handler that runs
 * after a cancel performs no share action.
 */
package com.garviria.android.piccollage.activities;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnCancelListener {

    final BaseShareActivity activity;

    ShareCancelListener(BaseShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.shareConfirmed = false;
    }
}
