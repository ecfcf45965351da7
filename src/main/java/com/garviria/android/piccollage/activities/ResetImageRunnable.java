/*
 * Runnable that clears the delete highlight. It unsets the activity's highlighted flag, restores
 * the bn_editor_del_0 drawable on the delete button, and removes any pending
 * deleteHighlightRunnable from the activity's handler.
 */
package com.garviria.android.piccollage.activities;

import com.garviria.picsearch.google.R;

class ResetImageRunnable implements Runnable {
    final PhotoProtoActivity activity;

    ResetImageRunnable(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setDeleteHighlighted(false);
        activity.deleteButton.setImageResource(R.drawable.bn_editor_del_0);
        activity.handler.removeCallbacks(activity.deleteHighlightRunnable);
    }
}
