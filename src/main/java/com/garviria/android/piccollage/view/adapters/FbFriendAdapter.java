/*
 * Shows Facebook friends with a name and an avatar, and filters them by name in place. The
 * constructor keeps the caller's list as the adapter's backing list and takes a snapshot of copies
 * of each friend. filterByName searches that snapshot, replaces the backing list's contents with
 * copies of the matches, and refreshes the view. The snapshot itself is never changed after
 * construction, so each filter runs against the full original set rather than the previous result.
 */
package com.garviria.android.piccollage.view.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.garviria.android.piccollage.model.gson.FbFriend;
import com.garviria.picsearch.google.R;

import java.util.LinkedList;
import java.util.List;

public class FbFriendAdapter extends ArrayAdapter<FbFriend> {
    /**
     * The same list object passed to the superclass, so changing its contents changes what the
     * adapter displays.
     */
    private List<FbFriend> allFriends;
    /**
     * A snapshot of copies of the original friends, filled once in the constructor and used as the
     * source for every filter.
     */
    private List<FbFriend> filteredFriends;
    
    private LayoutInflater inflater;
    private int coverWidth;

    public FbFriendAdapter(Activity activity, List<FbFriend> fbFriends) {
        super(activity, R.layout.fb_friend_item, fbFriends);

        inflater = LayoutInflater.from(activity);

        coverWidth = activity.getResources().getDimensionPixelSize(R.dimen.imageview_cover_witdh);


        allFriends = fbFriends;

        filteredFriends = new LinkedList<FbFriend>();
        for (FbFriend f: allFriends) {
            filteredFriends.add(f.copy());
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fb_friend_item, parent, false);

            holder = new FriendViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.txtName);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.imgAvatar);

            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        FbFriend fbFriend = getItem(position);

        holder.nameView.setText(fbFriend.getName());

        // The avatar URL is built from the friend's id through the Graph API picture endpoint.
        String url = String.format("https://graph.facebook.com/%s/picture", fbFriend.getId());
        AQuery aq = new AQuery(convertView);
        aq.id(R.id.imgAvatar);
        // While the list is scrolling fast, the avatar is cleared and the load is deferred.
        // Otherwise it loads with memory and file caching at coverWidth.
        if (aq.shouldDelay(position, convertView, parent, url)) {
            aq.image((Drawable) null);
        } else {
            aq.image(url, true, true, coverWidth, 0);
        }

        return convertView;
    }

    /**
     * Matches a case-insensitive substring against the snapshot. For example, "an" keeps Anna and
     * Dan. An empty string keeps every friend with a non-null name, and a null argument throws.
     */
    public void filterByName(String name) {
        name = name.toLowerCase();

        List<FbFriend> filtered = new LinkedList<FbFriend>();
        for (FbFriend f: filteredFriends) {
            if (f != null && f.getName() != null && f.getName().toLowerCase().contains(name)) {
                filtered.add(f.copy());
            }
        }

        // The backing list is changed directly rather than through ArrayAdapter's methods, so
        // notifyDataSetChanged is needed to redraw.
        allFriends.clear();
        allFriends.addAll(filtered);
        notifyDataSetChanged();

    }
}
