package com.garviria.android.piccollage.view.adapters;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

/**
 * Handles a failed like request by undoing the local change.
 */
@SuppressWarnings("WeakerAccess")
class LikeErrorListener implements Response.ErrorListener {

    final FollowingItemListener item;

    LikeErrorListener(FollowingItemListener item) {
        this.item = item;
    }

    // Reverts the optimistic like toggle when the request fails
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        AppUtils.showToast(item.parentAdapter.getContext(), R.string.like_collage_failed, Toast.LENGTH_SHORT);
        // Toggles back rather than restoring a saved value. If the row was rebound meanwhile, the
        // toggle hits the new photo.
        item.photo.toggleIsLiked();
        // Detached while reverting, so the revert does not count as a new tap.
        item.likeToggle.setOnCheckedChangeListener(null);
        item.likeToggle.setChecked(item.photo.isLiked());
        item.likeToggle.setOnCheckedChangeListener(item);
        item.likeCountView.setText(Integer.toString(item.photo.getLikeNum()));
    }


}
