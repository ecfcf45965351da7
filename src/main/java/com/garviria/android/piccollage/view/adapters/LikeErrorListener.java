package com.garviria.android.piccollage.view.adapters;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

/**
 * Handles a failed like request by undoing the local change.
 */
@SuppressWarnings("WeakerAccess")
class LikeErrorListener implements Response.ErrorListener {

    final FollowingItemListener item;
    final WebPhoto photo;

    LikeErrorListener(FollowingItemListener item) {
        this.item = item;
        this.photo = item.photo;
    }

    // Reverts the optimistic like toggle when the request fails
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        AppUtils.showToast(item.parentAdapter.getContext(), R.string.like_collage_failed, Toast.LENGTH_SHORT);
        // Toggles back the photo that was liked; a row rebound meanwhile to another photo keeps
        // its views.
        photo.toggleIsLiked();
        if (item.photo != photo) return;
        // Detached while reverting, so the revert does not count as a new tap.
        item.likeToggle.setOnCheckedChangeListener(null);
        item.likeToggle.setChecked(item.photo.isLiked());
        item.likeToggle.setOnCheckedChangeListener(item);
        item.likeCountView.setText(Integer.toString(item.photo.getLikeNum()));
    }


}
