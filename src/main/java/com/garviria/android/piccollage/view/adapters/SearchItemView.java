/*
 * A horizontal row, built in code, with the user's name and a follow button. bind stores the user
 * and sets the row's text, and the button's click passes the row and that stored user to the
 * listener.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.picsearch.google.R;

/**
 * A found user's row: the name and a follow button.
 */
public class SearchItemView extends LinearLayout {
    final TextView nameView;
    final Button followButton;
    private PicUser user;

    public SearchItemView(Context context, final UserSearchListener listener) {
        super(context);
        setPadding(16, 8, 16, 8);
        nameView = new TextView(context);
        // Zero width with weight 1 gives the name all the space the button leaves free.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        followButton = new Button(context);
        // A focusable child in a list row would take focus and item clicks away from the row
        // itself.
        followButton.setFocusable(false);
        addView(followButton);
        followButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is read at click time, so a row rebound to another user reports the new
                // one.
                listener.onUserSelected(SearchItemView.this, user);
            }
        });
    }

    void bind(PicUser user) {
        this.user = user;
        nameView.setText(user.getDisplayName());
        followButton.setText(user.isFollowing() ? R.string.user_following : R.string.user_follow);
        // Re-enabled on each bind, so a recycled row never keeps a disabled button from its last
        // user.
        followButton.setEnabled(true);
    }
}
