/*
 * View holder for one echo cell that doubles as the avatar's click listener: EchoesAdapter fills
 * its views and current photo, and a click opens the profile of that photo's author.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garviria.android.piccollage.activities.HomeActivity;
import com.garviria.android.piccollage.activities.PicProfileActivity;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.view.CircleImageView;

public class EchoViewHolder implements View.OnClickListener {
    /**
     * Reassigned on every bind, so a recycled holder opens the profile of whichever photo its cell
     * shows now.
     */
    WebPhoto photo;

    CircleImageView avatarView;
    ImageView thumbnailView;

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Intent intent;

        // A click without a context, photo or author does nothing.
        if (context == null || photo == null) {
            return;
        }

        PicUser user = photo.getUser();

        if (user == null) {
            return;
        }

        // The signed-in user's own profile opens in HomeActivity with a view-profile action;
        // anyone else opens PicProfileActivity, and both receive the user under the "user" extra.
        if (user.equals(AuthManager.getInstance().getCurrentUser())) {
            intent = new Intent(context, HomeActivity.class);
            intent.setAction("piccollage.intent.action.VIEW_PROFILE");
        } else {
            intent = new Intent(context, PicProfileActivity.class);
        }
        intent.putExtra("user", user);
        context.startActivity(intent);
    }
}
