/*
 * Binds Facebook albums to cells of a grid and can append one progress footer that drives paging.
 * Once at least FbAlbumListActivity.PAGE_SIZE albums are loaded and a non-empty search query is
 * set, getCount reports one extra position. For that position getView returns the shared progress
 * view and asks the hosting FbAlbumListActivity to load more albums for the query. Paging
 * therefore starts only after setSearchQuery, and clear removes the footer by dropping the query.
 */
package com.garviria.android.piccollage.view.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.garviria.android.piccollage.activities.FbAlbumListActivity;
import com.garviria.android.piccollage.model.gson.FbAlbum;
import com.garviria.picsearch.google.R;

import java.util.List;

public class FbAlbumAdapter extends ArrayAdapter<FbAlbum> {
    private LayoutInflater inflater;
    /**
     * The one footer view, built once in the constructor and returned for every footer position.
     */
    private LinearLayout progressView;
    private FbAlbumListActivity albumListActivity;
    /**
     * Cover width in pixels from a dimension resource. It is used as the footer's height and as
     * the target width for downloaded covers.
     */
    private int coverWidth;

    /**
     * Query handed to loadMoreAlbums. While it is null or empty, hasSearchQuery is false, so no
     * footer position exists.
     */
    private String searchQuery;

    public FbAlbumAdapter(Activity activity, FbAlbumListActivity albumListActivity,
        List<FbAlbum> albums) {
        // call the constructor of the super
        super(activity, R.layout.album_item, albums);
        this.albumListActivity = albumListActivity;
        inflater = LayoutInflater.from(activity);

        coverWidth = activity.getResources().getDimensionPixelSize(R.dimen.imageview_cover_witdh);

        // Inflated without a parent, so its AbsListView layout params are set by hand. Its height
        // equals the cover width so the footer is the size of an album cell.
        progressView = (LinearLayout) LayoutInflater.from(activity)
            .inflate(R.layout.grid_item_progress, null);
        progressView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, coverWidth));
        progressView.setPadding(0, 0, 0, 0);
        progressView.setGravity(Gravity.CENTER);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each time the footer position is bound with a query, another page is requested, so
        // reaching the end of the grid is what triggers loading.
        if (isFooterPosition(position)) {
            if (!TextUtils.isEmpty(searchQuery)) {
                progressView.setVisibility(View.VISIBLE);
                albumListActivity.loadMoreAlbums(searchQuery);
            } else {
                progressView.setVisibility(View.GONE);
            }

            return progressView;
        }

        AlbumViewHolder holder;
        // A recycled view with no holder tag, such as the progress footer, can't be rebound as an
        // album cell, so a fresh cell is inflated in its place.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.album_item, parent, false);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
            if (holder == null) {
                convertView = inflater.inflate(R.layout.album_item, parent, false);
                holder = createHolder(convertView);
            }
        }

        FbAlbum fbAlbum = getItem(position);

        int photoCount = fbAlbum.getCount();
        // Picks the singular string only for a count of 1; for example, 0 and 3 become the count
        // followed by the photos string.
        String countText = photoCount != 1 ? photoCount + getContext().getString(R.string.photos)
            : photoCount + getContext().getString(R.string.photo);

        String url = fbAlbum.getCoverPhotoUrl();
        // An album with no cover URL shows a bundled drawable instead of a download.
        if (TextUtils.isEmpty(url)) {
            holder.coverView.setImageResource(R.drawable.img_fb_friends_albums);
        } else {
            AQuery aq = new AQuery(convertView);
            aq.id(R.id.imageview_cover);
            // AQuery's shouldDelay defers network loads while the list is scrolling fast, so the
            // image is cleared for now. Otherwise the URL is loaded with memory and file caching,
            // downsampled to coverWidth, with no fallback resource.
            if (aq.shouldDelay(position, convertView, parent, url)) {
                aq.image((Drawable) null);
            } else {
                aq.image(url, true, true, coverWidth, 0);
            }

        }

        holder.titleView.setText(fbAlbum.getName());

        // The entry whose id is the "<friends_albums>" marker hides its photo count. getId must
        // not return null here.
        if (fbAlbum.getId().equals("<friends_albums>")) {
            holder.countView.setVisibility(View.GONE);
        } else {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(countText);
        }

        return convertView;
    }

    private AlbumViewHolder createHolder(View convertView) {
        AlbumViewHolder holder = new AlbumViewHolder();
        holder.coverView = (ImageView) convertView.findViewById(R.id.imageview_cover);
        holder.titleView = (TextView) convertView.findViewById(R.id.textview_album_title);
        holder.countView = (TextView) convertView.findViewById(R.id.textview_album_count);
        return holder;
    }

    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    /**
     * Requires both a full page of albums in the underlying list and a non-empty query. With fewer
     * than PAGE_SIZE albums there is never a footer, even when a query is set.
     */
    private boolean hasSearchQuery() {
        return super.getCount() >= FbAlbumListActivity.PAGE_SIZE
            && !TextUtils.isEmpty(searchQuery);
    }

    /**
     * For example, with 30 loaded albums, a query, and PAGE_SIZE at most 30, getCount returns 31
     * and only position 30 is the footer.
     */
    public boolean isFooterPosition(int position) {
        if (hasSearchQuery()) {
            // the extra +1 is for the progress view of album grid
            return position == getCount() - 1;
        }

        return false;
    }

    @Override
    public int getCount() {
        if (hasSearchQuery()) {
            // The extra slot is the footer. getView returns before getItem for that slot, so the
            // footer never indexes past the list.
            return super.getCount() + 1;
        }

        return super.getCount();
    }

    @Override
    public void clear() {
        // Clearing the query first makes getCount drop the footer slot at the same time the albums
        // are removed.
        searchQuery = null;
        super.clear();
    }
}
