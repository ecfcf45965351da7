/*
 * Renders the following feed as cards, each with the creator's avatar and name, a large collage
 * thumbnail, and a like toggle with a count. When more pages exist, the base class's progress row
 * is added at the end. The base constructor calls setupItemSize before this class's field
 * initializers run, so sizing may rely only on the context. Each card's views are cached in a
 * FollowingItemListener kept as the view tag. That listener also handles avatar clicks and like
 * toggles for the photo the card currently shows.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.androidquery.AQuery;
import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.view.CircleImageView;
import com.garviria.android.piccollage.view.fragments.BaseWebCollagesFragment;
import com.garviria.picsearch.google.R;

public class FollowingCollagesAdapter extends WebCollagesAdapter {
    AbsListView.LayoutParams layoutParams =
            new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

    public FollowingCollagesAdapter(Context context, BaseWebCollagesFragment fragment, CBCollagesResponse r) {
        super(context, fragment, r);
    }


    @Override
    protected void setupItemSize() {
        // The margin is doubled to count both sides. Example: on a 1080px screen with 2 columns
        // and an 8px margin, width = 540 - 16 = 524; with a 48px action bar, height = 524 + 48 =
        // 572.
        float padding = getContext().getResources().getDimension(R.dimen.following_collage_thumbnail_container_margin) * 2;
        int numColumns = getContext().getResources().getInteger(R.integer.following_gridview_column_num);

        itemWidth = AppUtils.getScreenWidth() / numColumns - (int) Math.floor(padding);
        float actionContainerHeight = getContext().getResources().getDimension(R.dimen.following_collage_action_container_height);

        itemHeight = (int) (itemWidth + Math.floor(actionContainerHeight));

    }

    @Override
    public int getCount() {
        // Adds nothing to the base count, which already includes the load-more row.
        return super.getCount();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView = convertView;
        FollowingItemListener holder = null;

        // Every bind of the last row while more pages exist calls loadMore again and shows the one
        // shared progress view.
        if (isLoadMorePosition(position)) {
            fragment.loadMore();
            newView = this.progressView;
        } else {
            // The progress view is never reused as a card, so a fresh card is inflated in its
            // place; only a recycled card carries a holder tag.
            if (convertView == null || convertView == this.progressView) {
                newView = this.inflater.inflate(R.layout.following_feed_item, null);
                newView.setLayoutParams(layoutParams);

                View collageContainer =  newView.findViewById(R.id.collage_container);
                ViewGroup.LayoutParams params = collageContainer.getLayoutParams();
                params.width = itemWidth;
                params.height = itemHeight;
                collageContainer.setLayoutParams(params);

            } else {
                // If this tag is null, the block below builds a new holder from the recycled view.
                holder = (FollowingItemListener) convertView.getTag();
            }
            if (holder == null) {
                holder = new FollowingItemListener(this);

                holder.avatarView = (CircleImageView) newView.findViewById(R.id.creator_avatar);
                holder.nameView = (TextView) newView.findViewById(R.id.creator_name);
                holder.thumbnailView = (ImageView) newView.findViewById(R.id.collage_thumbnail);
                holder.likeToggle = (ToggleButton) newView.findViewById(R.id.like_toggle);
                holder.likeCountView = (TextView) newView.findViewById(R.id.like_number);

                newView.setTag(holder);
            }

            WebPhoto webPhoto = getItem(position);
            holder.photo = webPhoto;
            PicUser user = webPhoto.getUser();

            String avatarUrl = user.getProfileImageUrl();
            AQuery q = new AQuery(holder.avatarView);

            // The avatar's decode size is its measured width, which can still be 0 for a card
            // inflated in this call.
            q.image(avatarUrl, false, true, holder.avatarView.getMeasuredWidth(), R.drawable.im_default_profilepic);
            // Only the avatar gets the click listener, and the holder's onClick opens the
            // creator's profile.
            q.clicked(holder);
            String url = webPhoto.getLargeImageUrl();

            q = new AQuery(holder.thumbnailView);
            q.image(url, false, true, itemWidth, R.drawable.im_empty_post);


            holder.nameView.setText(user.getDisplayName());
            holder.likeCountView.setText(Integer.toString(webPhoto.getLikeNum()));
            // The listener is detached while the recycled toggle takes this photo's state, so
            // binding does not count as a tap and send a like request.
            holder.likeToggle.setOnCheckedChangeListener(null);

            holder.likeToggle.setChecked(webPhoto.isLiked());
            holder.likeToggle.setOnCheckedChangeListener(holder);

        }
        return newView;
    }
}
