/*
 * Caches a friend row's name and avatar views so FbFriendAdapter can rebind recycled rows.
 */
package com.garviria.android.piccollage.view.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
    TextView nameView;
    ImageView avatarView;
}
