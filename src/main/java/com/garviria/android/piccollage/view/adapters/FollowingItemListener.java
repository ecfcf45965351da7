/*
 * Holds the views of one following-feed card and reacts to its like toggle and avatar clicks for
 * whichever photo is bound to it. A like change is applied optimistically. The photo's state and
 * count change first, and its id is recorded with LikeTracker. CollageApi then sends the request
 * with a response listener that copies the server's values and an error listener that reverts. An
 * avatar click opens HomeActivity for the signed-in user's own photos and PicProfileActivity for
 * everyone else.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.activities.HomeActivity;
import com.garviria.android.piccollage.activities.PicProfileActivity;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.lib.LikeTracker;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.view.CircleImageView;
import com.garviria.picsearch.google.R;

class FollowingItemListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * This is rebound on every getView, and the callbacks read it when they fire, so they act on
     * the photo shown at that moment.
     */
    WebPhoto photo;
    CircleImageView avatarView;
    TextView nameView;
    ImageView thumbnailView;
    ToggleButton likeToggle;
    TextView likeCountView;

    /**
     * Supplies the Context used for network checks, toasts, requests and starting activities.
     */
    final FollowingCollagesAdapter parentAdapter;

    FollowingItemListener(FollowingCollagesAdapter adapter) {
        parentAdapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When offline, nothing is toggled or sent, and the button goes back to the photo's state.
        if (!AppUtils.isNetworkAvailable(parentAdapter.getContext())) {
            AppUtils.showToast(parentAdapter.getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT);
            compoundButton.setOnCheckedChangeListener(null);
            compoundButton.setChecked(photo.isLiked());
            compoundButton.setOnCheckedChangeListener(this);
        } else {
            //toggle the status
            if (!photo.isLiked()) {
                // Likes go to both ErrorReporter and Analytics, while unlikes go only to
                // Analytics; the login state is passed as the string "yes" or "no".
                ErrorReporter.logCollageLiked(parentAdapter.getContext(), photo.getId());
                Analytics.logLikeCollage(photo.getId(),
                        AuthManager.getInstance().isLoggedIn() ? "yes" : "no");
            } else {
                Analytics.logUnlikeCollage(photo.getId());
            }

            // The state flips before the request, so photo.isLiked() in the updateLike call below
            // is the new state sent to the server.
            photo.toggleIsLiked();
            //update the ui for the like number
            likeToggle.setChecked(photo.isLiked());
            // The count is read after the toggle, so it shows whatever WebPhoto now reports.
            likeCountView.setText(Integer.toString(photo.getLikeNum()));
            // The photo id doubles as the transaction id, so repeated toggles of the same photo
            // reuse one id.
            String transactionId = photo.getId();
            LikeTracker.getInstance(parentAdapter.getContext()).add(transactionId);

            // Both listeners are built now. LikeErrorListener captures the current photo, while
            // LikeResponseListener reads item.photo only when the reply arrives.
            CollageApi.updateLike(parentAdapter.getContext(), photo.getId(), photo.isLiked(), transactionId, new
                    LikeResponseListener(this), new LikeErrorListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        if (photo != null) {
            PicUser user = photo.getUser();
            if (user != null) {
                Intent dashboardIntent;
                // This depends on PicUser.equals. When no user is signed in, the comparison is
                // against whatever getCurrentUser returns, and a non-match leads to
                // PicProfileActivity.
                if (user.equals(AuthManager.getInstance().getCurrentUser())) {
                    dashboardIntent = new Intent(parentAdapter.getContext(), HomeActivity.class);
                    dashboardIntent.setAction("piccollage.intent.action.VIEW_PROFILE");
                } else {
                    dashboardIntent = new Intent(parentAdapter.getContext(), PicProfileActivity.class);
                }
                // Passing PicUser as an extra requires it to be Serializable or Parcelable.
                dashboardIntent.putExtra("user", user);
                parentAdapter.getContext().startActivity(dashboardIntent);
            }
        }
    }
}
