/*
 * Handles the server's reply to a like update by parsing it into a WebPhoto. When the parsed photo
 * equals the one the card shows, the server's like count and liked flag are copied onto it. Parse
 * failures are only logged.
 */
package com.garviria.android.piccollage.view.adapters;

import com.android.volley.Response;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.model.gson.WebPhoto;

import org.json.JSONException;

@SuppressWarnings("WeakerAccess")
class LikeResponseListener implements Response.Listener<String> {
    final FollowingItemListener item;

    LikeResponseListener(FollowingItemListener item) {
        this.item = item;
    }

    @Override
    public void onResponse(String response) {
        handleLikeResponse(response);
    }

    public void handleLikeResponse(String response) {
        try {
            WebPhoto resultWebPhoto = CollageApi.parseWebPhoto(response);
            // item.photo is read now, so a card rebound to another photo meanwhile skips the
            // update. No views are refreshed here, so the new values appear on the card's next
            // bind.
            if (item.photo.equals(resultWebPhoto)) {
                item.photo.setLikeNum(resultWebPhoto.getLikeNum());
                item.photo.setIsLiked(resultWebPhoto.isLiked());
            }
        } catch (JSONException e) {
            ErrorReporter.logException(e);
        }
    }

}
