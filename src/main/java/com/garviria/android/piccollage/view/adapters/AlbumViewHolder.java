/*
 * Caches the cover, title and count views of one album cell so FbAlbumAdapter can rebind a
 * recycled cell without looking them up again.
 */
package com.garviria.android.piccollage.view.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    public ImageView coverView;
    public TextView titleView;
    public TextView countView;
}
