/*
 * Shows frame layout choices as checkable thumbnail cells for the frame dialog. Every cell has the
 * same width, a fifth of 95% of the screen, and a height scaled from the fragment's image
 * dimensions. Position 0 shows a generated placeholder, and the other positions draw their model's
 * thumbnail. A selected position, set from outside, decides which cell is drawn checked.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.garviria.android.piccollage.model.CollageModel;
import com.garviria.android.piccollage.view.CheckableImageView;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.util.ArrayList;

class FrameOptionAdapter extends ArrayAdapter<CollageModel> {
    private final int itemHeight;
    // five thumbnails per row across 95% of the screen width
    private final int itemWidth = ((int) ((AppUtils.getScreenWidth() * 0.95d) / 5.0d));
    private Bitmap placeholderBitmap;
    private int selectedPosition = -1;
    final ChangeFrameDialogFragment fragment;

    public FrameOptionAdapter(ChangeFrameDialogFragment fragment, Context context, ArrayList<CollageModel> options) {
        super(context, 0, options);
        this.fragment = fragment;
        // Height is itemWidth × imageWidth / imageHeight. On a 1080-pixel screen itemWidth is 205;
        // with a 600×800 image the ratio is 0.75, so the height is 153 after the int cast.
        this.itemHeight = (int) (((float) this.itemWidth) * (((float) fragment.imageWidth) / ((float) fragment.imageHeight)));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableImageView view;
        // New cells get their fixed size, crop scaling and check colours once. Recycled views
        // already carry these, so only the image and the check state are set again below.
        if (convertView == null) {
            view = new CheckableImageView(getContext());
            view.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth, this.itemHeight));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setCheckedColor(0x62666666);
            view.setColorCheckedStroke(this.fragment.getResources().getColor(R.color.change_frame_button_selected));
            convertView = view;
        } else {
            view = (CheckableImageView) convertView;
        }
        Bitmap thumbnail;
        if (position == 0) {
            // The placeholder is made on first use and cached, so every later bind of position 0
            // reuses the same bitmap.
            if (this.placeholderBitmap == null) {
                this.placeholderBitmap = CollageModel.createPlaceholderBitmap(this.fragment.getActivity(), this.itemWidth, this.itemHeight);
            }
            thumbnail = this.placeholderBitmap;
        } else {
            thumbnail = getItem(position).getThumbnail(this.itemWidth, this.itemHeight);
        }
        // A null thumbnail leaves the view's existing bitmap in place.
        if (thumbnail != null) {
            view.setImageBitmap(thumbnail);
        }
        // The default of -1 matches no position, so no cell is checked until setSelectedPosition
        // is called.
        if (this.selectedPosition == position) {
            view.setChecked(true, true);
        } else {
            view.setChecked(false, true);
        }
        return convertView;
    }

    public int getItemWidth() {
        return this.itemWidth;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * This only stores the index; visible cells change on their next getView, which
     * notifyDataSetChanged triggers.
     */
    public void setSelectedPosition(int selected) {
        this.selectedPosition = selected;
    }
}
