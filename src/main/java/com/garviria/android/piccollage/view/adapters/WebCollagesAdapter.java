/*
 * Base adapter for paged collage feeds. It holds the photos of a CBCollagesResponse, plus the
 * response itself for its next-page url and downloaded date, and adds one progress row while a
 * next page exists. Subclasses set itemWidth and itemHeight in setupItemSize, which runs from this
 * constructor before inflater, fragment and progressView are assigned, so it may use only the
 * context. replaceResponse swaps in a new page set. appendResponse and mergeResponse copy like
 * state onto photos already listed and add the new ones.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.view.fragments.BaseWebCollagesFragment;
import com.garviria.picsearch.google.R;

import java.util.Date;
import java.util.List;

public abstract class WebCollagesAdapter extends ArrayAdapter<WebPhoto> {

    protected final LayoutInflater inflater;
    protected CBCollagesResponse response;

    /**
     * These defaults remain only if setupItemSize leaves the fields unset.
     */
    protected int itemWidth = 100;
    protected int itemHeight = 100;
    protected BaseWebCollagesFragment fragment;
    protected LinearLayout progressView;

    public WebCollagesAdapter(Context context, BaseWebCollagesFragment fragment, CBCollagesResponse r) {
        super(context, 0, r.getPhotos());

        setupItemSize();

        this.response = r;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
        // A single progress row sized to the cell size computed above; subclasses return this same
        // instance at the load-more position.
        progressView = (LinearLayout) this.inflater.inflate(R.layout.grid_item_progress, null);

        progressView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        progressView.setPadding(0, 0, 0, 0);
        progressView.setGravity(Gravity.CENTER);

        progressView.setVisibility(View.VISIBLE);

    }

    protected abstract void setupItemSize();


    public CBCollagesResponse getResponse() {
        return response;
    }

    public String getNextPageUrl() {
        return response.getNextPageUrl();
    }

    public Date getDownloadedDate() {
        return response.getDownloadedDate();
    }


    @Override
    public int getCount() {
        // Example: 20 photos plus a next-page url give 21 rows, the last being the progress row.
        return hasMoreItems() ? super.getCount() + 1 : super.getCount();
    }

    /**
     * A null response is ignored. clear() resets the stored response before it is replaced, and
     * the new one is stamped with the current time as its download date.
     */
    public void replaceResponse(CBCollagesResponse response) {
        if (response != null) {
            //set it to empty
            clear();
            this.response = response;
            this.response.setDownloadedDate(new Date());
            List<WebPhoto> photos = response.getPhotos();
            for (WebPhoto p : photos) {
                add(p);
            }
            notifyDataSetChanged();
        }
    }

    public void appendResponse(CBCollagesResponse response) {
        List<WebPhoto> newPhotos = response.getPhotos();
        // This suspends per-add notifications during the upserts; ArrayAdapter's
        // notifyDataSetChanged at the end turns notify-on-change back on.
        setNotifyOnChange(false);

        for (WebPhoto row : newPhotos) {
            upsertPhoto(row);
        }
        // The stored response is kept and extended with the new page, and it takes the new page's
        // promotion.
        this.response.addMoreCollage(response);
        this.response.setPromotion(response.getPromotion());

        notifyDataSetChanged();
    }


    public boolean hasMoreItems() {
        // An empty list never shows a progress row, even when a next-page url exists.
        return super.getCount() > 0 && !TextUtils.isEmpty(response.getNextPageUrl());
    }

    public boolean isLoadMorePosition(int position) {
        return hasMoreItems() && position == getCount() - 1;
    }

    @Override
    public void clear() {
        // Every clear, including the one inside replaceResponse, also drops the stored response
        // for an empty one.
        response = new CBCollagesResponse();
        super.clear();
    }

    /**
     * Unlike appendResponse, this replaces the stored response, so the new one's next-page url
     * becomes current. Null, photo-less or empty responses change nothing.
     */
    public void mergeResponse(CBCollagesResponse newResponse) {
        if (newResponse != null && newResponse.getPhotos() != null) {
            List<WebPhoto> newItems = newResponse.getPhotos();
            if (newItems == null || newItems.size() == 0) {
                return;
            }
            for (WebPhoto row : newItems) {
                upsertPhoto(row);
            }
            //set to latest response
            response = newResponse;

            notifyDataSetChanged();
        }
    }

    private synchronized void upsertPhoto(WebPhoto photo) {
        // getPosition relies on WebPhoto.equals, so a photo already listed has its like flag and
        // count refreshed instead of being added twice.
        int pos = getPosition(photo);
        if (pos != -1) {
            if (pos < 0 && pos >= super.getCount()) {
                return;
            }
            WebPhoto targetPhoto = getItem(pos);
            targetPhoto.setIsLiked(photo.isLiked());
            targetPhoto.setLikeNum(photo.getLikeNum());
        } else {
            add(photo);
        }
    }

}
