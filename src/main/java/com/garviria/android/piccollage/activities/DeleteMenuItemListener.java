/*
 * Handles the delete menu item by showing a confirmation dialog fragment. Its OK button triggers
 * DeleteConfirmListener and its Cancel button has no listener.
 */
package com.garviria.android.piccollage.activities;

import com.actionbarsherlock.view.MenuItem;
import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.view.fragments.AlertDialogFragment;
import com.garviria.picsearch.google.R;

class DeleteMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final PublicCollageActivity activity;

    DeleteMenuItemListener(PublicCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AlertDialogFragment fragment =
                AlertDialogFragment.newInstance(null,
                        activity.getString(R.string.are_you_sure_to_delete_collage),
                        activity.getString(android.R.string.ok),
                        new DeleteConfirmListener(this),
                        activity.getString(android.R.string.cancel),
                        null);
        AppUtils.showDialogFragment(activity, fragment, "confirm_collage_deletion");
        // Returning true marks the menu click as consumed. The dialog is shown under the tag
        // confirm_collage_deletion.
        return true;
    }
}
