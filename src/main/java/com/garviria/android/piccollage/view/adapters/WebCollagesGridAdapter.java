/*
 * Shows collage feed photos in a grid of cells that keep the screen's aspect ratio, with the
 * shared progress row at the load-more position. Each cell caches its image view in a
 * GridItemViewHolder tag. During a fling AQuery defers loading and the cell shows a placeholder.
 * Otherwise AQuery fetches the medium image using a file cache but no memory cache.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.view.fragments.BaseWebCollagesFragment;
import com.garviria.picsearch.google.R;

public class WebCollagesGridAdapter extends WebCollagesAdapter {

    public WebCollagesGridAdapter(Context context, BaseWebCollagesFragment fragment, CBCollagesResponse r) {
        super(context, fragment, r);
    }

    @Override
    protected void setupItemSize() {

        Point screen = AppUtils.getScreenSize();

        int width = screen.x;
        int height = screen.y;


        int numColumns = getContext().getResources().getInteger(R.integer.web_collages_grid_column_number);

        int spaces = getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_spacing);

        // Subtracts numColumns + 1 gaps, one between each pair of columns plus one at each edge.
        // Example: on a 1080x1920 screen with 3 columns and 8px spacing, width = (1080 - 32) / 3 =
        // 349 and height = 1920 * 349 / 1080 = 620.
        itemWidth = (width - ((numColumns + 1) * spaces)) / numColumns;
        itemHeight = height * itemWidth / width;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // reuse view
        View retval;

        // Each bind of the last row while more pages exist asks the fragment to load more and
        // returns the shared progress view.
        if (isLoadMorePosition(position)) {
            fragment.loadMore();
            retval = this.progressView;
        } else {
            // A recycled progress view carries no holder tag, so it is never reused as a cell.
            if (convertView == null || convertView == this.progressView) {
                // inflate layout
                retval = this.inflater.inflate(R.layout.collage_feed_item, null);

                // 調整 grid 的大小
                retval.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));

                GridItemViewHolder holder = new GridItemViewHolder();
                holder.imageView = (ImageView) retval.findViewById(R.id.image_view);

                ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
                params.width = itemWidth;
                params.height = itemHeight;

                holder.imageView.setLayoutParams(params);
                retval.setTag(holder);
            } else {
                retval = convertView;
            }

            WebPhoto item = getItem(position);

            String url = item.getMediumImageUrl();

            // get image view
            GridItemViewHolder holder = (GridItemViewHolder) retval.getTag();
            ImageView imageView = holder.imageView;

            // setup content
            AQuery q = new AQuery(imageView);

            // When AQuery asks to delay, only the placeholder is set in this call.
            if (q.shouldDelay(position, retval, parent, url)) {
                q.image(R.drawable.im_empty_post);
            } else {
                BitmapAjaxCallback cb = new BitmapAjaxCallback();
                // The image is cached on disk only, and the placeholder is shown if the download
                // fails.
                cb.url(url).memCache(false).fileCache(true).fallback(R.drawable.im_empty_post);
                q.image(cb);
            }
        }

        return retval;

    }

}
