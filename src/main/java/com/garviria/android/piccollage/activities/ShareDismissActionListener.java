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
        // Dismiss also fires after cancel, so the confirmed flag decides whether anything runs;
        // unknown action codes do nothing.
        if (activity.shareConfirmed) {
            // Run the share action chosen before the dialog was confirmed
            switch (action) {
                case 1:
                    BaseShareActivity.shareToOtherApps(activity);
                    break;
                case 10:
                    BaseShareActivity.copyToClipboard(activity);
                    break;
                case 9:
                    BaseShareActivity.shareToFacebook(activity);
                    break;
                case 6:
                    BaseShareActivity.shareToPicMoji(activity);
                    break;
                default:
                    break;
            }
        }
    }
}
