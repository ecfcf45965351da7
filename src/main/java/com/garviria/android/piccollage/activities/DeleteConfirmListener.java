/*
 * Runs when the user confirms deletion in the dialog built by DeleteMenuItemListener. It looks up
 * the collage now shown, logs the deletion, and starts a DeleteCollageTask for that single id with
 * a DeleteCollageCallback attached.
 */
package com.garviria.android.piccollage.activities;

import android.content.DialogInterface;

import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.util.ErrorReporter;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteMenuItemListener menuListener;

    DeleteConfirmListener(DeleteMenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String collageId = null;
        // An IllegalStateException from the lookup leaves collageId null, which is reported and
        // skips both the analytics event and the deletion.
        try {
            collageId = menuListener.activity.getCurrentCollageId();
        } catch (IllegalStateException ignore) {
        }

        if (collageId == null) {
            ErrorReporter.report(new IllegalStateException("Cannot get collage to delete"));
        } else {
            Analytics.logCollageDeleted();
            DeleteCollageCallback callback = new DeleteCollageCallback(this);
            DeleteCollageTask deleter = new DeleteCollageTask(menuListener.activity);
            deleter.setCallback(callback);
            deleter.deleteCollages(new String[]{collageId});
        }
    }
}
