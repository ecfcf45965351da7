/*
 * Plain holder that groups one list row's thumbnail view, title and subtitle text views, and an
 * AQuery instance.
 */
package com.garviria.android.piccollage.view.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

class ItemViewHolder {
    AQuery query;
    ImageView thumbnailView;
    TextView titleView;
    TextView subtitleView;
}
