/*
 * Grid adapter for collage search results: it holds one CBCollagesResponse, grows it page by page,
 * and binds each photo's medium image into a recycled cell with AQuery. Callers change the data
 * with setCollages or appendCollages and then call refresh, because neither setter notifies the
 * grid itself. One decoded placeholder bitmap is shared by every instance and preset while images
 * load.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.picsearch.google.R;

public class CollageSearchAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    private final int columnWidth;
    private final int itemHeight;

    private CBCollagesResponse collages;

    /**
     * Static, so the placeholder is decoded once by the first adapter built and reused by later
     * ones.
     */
    private static Bitmap placeholderBitmap;

    public CollageSearchAdapter(Context context, int columnWidth, int itemHeight) {
        this.columnWidth = columnWidth;
        this.itemHeight = itemHeight;

        inflater = LayoutInflater.from(context);

        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.im_empty_post);
        }
    }

    /**
     * The first page becomes the stored response; later pages are handed to addMoreCollage on that
     * stored response rather than replacing it.
     */
    public void appendCollages(CBCollagesResponse collages) {
        if (this.collages == null) {
            this.collages = collages;
        } else {
            this.collages.addMoreCollage(collages);
        }
    }

    /** Redraws the grid with the collages it now holds. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setCollages(CBCollagesResponse collages) {
        this.collages = collages;
    }

    public CBCollagesResponse getCollages() {
        return collages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_collage_search, null);
            // Only freshly inflated cells get the fixed item height; recycled cells already carry
            // it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        }

        WebPhoto photo = getPhoto(position);
        // The photo rides on the cell's tag so code holding only the cell can recover which photo
        // it shows.
        convertView.setTag(photo);

        AQuery query = new AQuery(convertView.findViewById(R.id.collage_thumbnail));
        String imageUrl = photo.getMediumImageUrl();
        // While the grid is flinging, AQuery's shouldDelay lets the cell show the placeholder
        // without starting a load; otherwise the image is fetched with file caching only, the
        // shared bitmap preset until it arrives and the empty-post drawable as fallback.
        if (query.shouldDelay(position, convertView, parent, imageUrl)) {
            query.image(R.drawable.im_empty_post);
        } else {
            query.image(new BitmapAjaxCallback()
                            .url(imageUrl)
                            .memCache(false)
                            .fileCache(true)
                            .fallback(R.drawable.im_empty_post)
                            .preset(placeholderBitmap)
            );
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // With no response yet the grid has zero cells, so getPhoto is not asked for a position
        // before the first page arrives.
        return collages == null ? 0 : collages.getPhotos().size();
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    public WebPhoto getPhoto(int position) {
        return collages == null ? null : collages.getPhotos().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
