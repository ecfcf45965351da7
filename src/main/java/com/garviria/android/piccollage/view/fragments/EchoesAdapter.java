/*
 * Grid adapter for a collage's echoes that wraps the photo list in extra cells: position 0 is a
 * fixed create-echo cell, positions 1 to n show photos 0 to n-1, and while the fragment loads more
 * a progress cell follows at n+1. Both extra cells are single views built once in the constructor
 * and returned as they are, so getView must inflate a fresh photo cell when handed one of them for
 * reuse. Cell size comes from screen size, column count and spacing, and binding the last photo
 * can ask the fragment to show its create hint.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.view.CircleImageView;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.util.List;

public class EchoesAdapter extends ArrayAdapter<WebPhoto> {
    protected final LayoutInflater inflater;

    private final EchoesListFragment fragment;

    private final View createEchoView;
    private final View progressView;

    private int cellHeight;
    private int columnWidth;

    public EchoesAdapter(Context context, EchoesListFragment fragment) {
        super(context, R.layout.list_item_echo);
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);

        computeCellSize();
        createEchoView = inflater.inflate(R.layout.list_item_create_echo, null);
        createEchoView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, cellHeight));

        progressView = inflater.inflate(R.layout.grid_item_progress, null);
        progressView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, cellHeight));
    }

    /**
     * The create-echo cell at position 0 is always enabled; the photo cells are disabled while the fragment is refreshing
     */
    @Override
    public boolean isEnabled(int position) {
        // Photo positions run from 1 to n, so with three photos positions 1 to 3 can be enabled
        // and the progress cell at 4 never is.
        return position == 0 || (position <= super.getCount() && !fragment.isRefreshing());
    }

    protected void computeCellSize() {
        Point size = AppUtils.getScreenSize();

        int screenWidth = size.x;
        int screenHeight = size.y;

        int columnCount = getContext().getResources().getInteger(R.integer.echoes_collage_grid_column_number);
        int horizontalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_spacing);

        // Spacing is counted once per gap including both outer edges; for a 1080-pixel screen, 3
        // columns and 8-pixel spacing, (1080 - 8*4)/3 = 349 after integer division.
        columnWidth = (screenWidth - horizontalSpacing * (columnCount + 1)) / columnCount;
        // Height keeps the screen's aspect ratio and multiplies before dividing to keep precision:
        // on a 1080x1920 screen a 349-wide cell is 1920*349/1080 = 620 pixels tall.
        cellHeight = screenHeight * columnWidth / screenWidth;
    }

    @Override
    public int getCount() {
        // one extra item for the create-echo cell, two while the progress footer is displayed
        int footerCount = fragment.isLoadingMore() ? 2 : 1;

        return footerCount + super.getCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The hint is asked for on every bind that meets the condition, so it can be requested
        // again each time the last photo is redrawn.
        if (shouldShowCreateHint(position)) {
            fragment.showCreateHint();
        }

        // Position n+1 is only inside getCount while isLoadingMore is true, so with five photos
        // the grid asks for position 6 only during a load.
        if (position == 0) {
            // index zero is a create-echo item, so we return createEchoView directly
            convertView = createEchoView;
        } else if (position == super.getCount() + 1) {
            // the position after the last photo is the progress footer
            convertView = progressView;
        } else {
            EchoViewHolder holder;

            // The shared create-echo and progress views carry no holder tag, so they, like a null
            // view, force a fresh inflate; any other recycled view is taken to be a photo cell
            // with an EchoViewHolder tag.
            boolean needsInit = convertView == null || convertView == createEchoView || convertView == progressView;
            if (needsInit) {
                convertView = inflater.inflate(R.layout.list_item_echo, null);
                convertView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, cellHeight));

                holder = new EchoViewHolder();
                holder.avatarView = (CircleImageView) convertView.findViewById(R.id.creator_avatar);
                holder.thumbnailView = (ImageView) convertView.findViewById(R.id.collage_thumbnail);
            } else {
                holder = (EchoViewHolder) convertView.getTag();
            }

            // New holders get attached here; for a reused cell this sets the same holder again.
            convertView.setTag(holder);

            // position is offset by 1, because of the create-echo item
            // the actual data index needs to be recomputed
            WebPhoto photo = getItem(position - 1);
            // Rebinding the photo keeps avatar clicks pointed at the photo this recycled cell now
            // shows.
            holder.photo = photo;

            AQuery query = new AQuery(holder.avatarView);
            // A photo may come without its user; the avatar then shows the default picture.
            String profileImageUrl = photo.getUser() == null ? null : photo.getUser().getProfileImageUrl();
            // During fast flings the default avatar is shown without loading; otherwise the avatar
            // is fetched with file caching only, sized to the avatar view's measured width,
            // falling back to the default picture. A photo without a user passes a null URL.
            if (query.shouldDelay(position, convertView, parent, profileImageUrl)) {
                query.image(R.drawable.im_default_profilepic);
            } else {
                query.image(profileImageUrl, false, true, holder.avatarView.getMeasuredWidth(), R.drawable.im_default_profilepic);
            }

            // The holder is the avatar's click listener, so tapping the avatar opens the author's
            // profile.
            query.clicked(holder);

            query = new AQuery(holder.thumbnailView);
            String mediumImageUrl = photo.getMediumImageUrl();
            if (query.shouldDelay(position, convertView, parent, mediumImageUrl)) {
                query.image(R.drawable.im_empty_post);
            } else {
                // The thumbnail follows the same delay and fallback pattern, downsampled to the
                // column width.
                query.image(mediumImageUrl, false, true, columnWidth, R.drawable.im_empty_post);
            }
        }

        return convertView;
    }

    private boolean shouldShowCreateHint(int position) {
        // The hint is considered only when no more pages are loading, the fragment offers one, the
        // position is not the create-echo cell, and AppUtils.isLastItem judges it last against the
        // photo count.
        return !fragment.isLoadingMore() && fragment.hasCreateHint() && position != 0 && AppUtils.isLastItem(super.getCount(), position);
    }

    public void addPhotos(List<WebPhoto> photos) {
        // A null list adds nothing.
        if (photos != null) {
            for (WebPhoto photo : photos) {
                // getPosition relies on WebPhoto.equals, so a photo already held is skipped and
                // overlapping pages do not yield duplicate cells; each add notifies the grid under
                // ArrayAdapter's default notify-on-change.
                if (getPosition(photo) == -1) {
                    add(photo);
                }
            }
        }
    }
}
