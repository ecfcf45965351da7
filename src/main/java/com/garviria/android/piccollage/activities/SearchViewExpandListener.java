/*
 * Controls the collapse of the search action view in WebPhotosActivity: expanding is always
 * allowed, and collapsing finishes the activity when the screen holds nothing.
 */
package com.garviria.android.piccollage.activities;

import android.text.TextUtils;

import com.actionbarsherlock.view.MenuItem;

class SearchViewExpandListener implements MenuItem.OnActionExpandListener {

    final WebPhotosActivity activity;

    SearchViewExpandListener(WebPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        boolean shouldConsume;
        // Returns true, letting the view collapse, if there is a keyword, the adapter holds
        // photos, or picked or checked photos exist; otherwise it finishes the activity and
        // returns false, e.g. with an empty keyword, zero photos and nothing picked.
        if (!(shouldConsume = !TextUtils.isEmpty(activity.searchKeyword)
            || activity.photosAdapter.getCount() != 0
            || WebPhotosActivity.hasItems(activity.pickedPhotos)
            || WebPhotosActivity.hasItems(activity.photosAdapter.getCheckedItems()))) {
            activity.finish();
        }
        return shouldConsume;
    }
}
