package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import bolts.Task;

import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.controller.StickerManager;
import com.garviria.android.piccollage.model.gson.Sticker;
import com.garviria.android.piccollage.view.CheckableImageView;
import com.garviria.picsearch.google.R;

import java.util.List;

/**
 * Grid of stickers. Each cell is a square CheckableImageView whose checked state mirrors
 * StickerManager's selection.
 */
public class StickerListAdapter extends ArrayAdapter<Sticker> {
    @SuppressWarnings("FieldCanBeLocal")
    private static int itemSizePx = 96 + 48;

    public StickerListAdapter(Context context, List<Sticker> objects) {
        super(context, 0, objects);
        itemSizePx = AppUtils.getColumnWidth(context, R.integer.sticker_list_num_col);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableImageView imageView = null;
        if (convertView == null) {
            // Create a new ImageView if currentView does not exist.
            imageView = new CheckableImageView(parent.getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(itemSizePx, itemSizePx));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(0, 0, 0, 0);
        } else {
            // Recycled views keep their size and scale settings, so only the image and the checked
            // state are reset below.
            imageView = (CheckableImageView) convertView;
        }

        final Sticker sticker = getItem(position);


        // The load is asynchronous, so a recycled view can show its previous bitmap until the new
        // one arrives; a load for the sticker it showed before is dropped.
        loadThumbnail(imageView, sticker.getThumbnailSubpath(), sticker.getImgSubpath());

        boolean isChecked = StickerManager.getInstance().isSelected(sticker);
        imageView.setChecked(isChecked, true);
        return imageView;
    }

    // Loads the thumbnail in the background, falls back to the full image, then sets it on the UI thread
    private void loadThumbnail(ImageView target, String thumbUri, String fallbackUri) {
        target.setTag(thumbUri);

        // The first two steps run off the UI thread. Only the final setImageBitmap is posted to
        // UI_THREAD_EXECUTOR, because views may only be touched there.
        Task.callInBackground(new ThumbnailLoadCallable(this, thumbUri))
                .continueWith(new LoadBitmapContinuation(this, fallbackUri))
                .continueWith(new SetImageBitmapContinuation(this, target), AppUtils.UI_THREAD_EXECUTOR);
    }




}
