/*
 * When a share dialog closes, runs the share action chosen for it, but only if shareConfirmed is
 * set. The action code is fixed at construction and selects one of four BaseShareActivity static
 * share methods; any other code does nothing.
 */
package com.garviria.android.piccollage.activities;

import android.content.DialogInterface;

class ShareDismissActionListener implements DialogInterface.OnDismissListener {

    final BaseShareActivity activity;
    final int action;

    ShareDismissActionListener(BaseShareActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Read without being reset here; the shown writers are ShareConfirmClickListener, which
        // sets it, and ShareCancelListener, which clears it.
        if (activity.shareConfirmed) {
            // Run the share action chosen before the dialog was confirmed
            switch (action) {
                case BaseShareActivity.ACTION_OTHER_APPS:
                    BaseShareActivity.shareToOtherApps(activity);
                    break;
                case BaseShareActivity.ACTION_CLIPBOARD:
                    BaseShareActivity.copyToClipboard(activity);
                    break;
                case BaseShareActivity.ACTION_FACEBOOK:
                    BaseShareActivity.shareToFacebook(activity);
                    break;
                case BaseShareActivity.ACTION_PICMOJI:
                    BaseShareActivity.shareToPicMoji(activity);
                    break;
                default:
                    break;
            }
        }
    }
}
