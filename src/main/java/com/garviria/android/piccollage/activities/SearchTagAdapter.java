/*
 * Adapter that shows SearchTags as image rows whose height follows the screen width. Tags are
 * appended through addSearchTags, and each row loads its tag's image URL with AQuery.
 */
package com.garviria.android.piccollage.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.garviria.android.piccollage.model.gson.SearchTag;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchTagAdapter extends BaseAdapter {
    private List<SearchTag> tags;
    private final Context context;
    private final int itemHeight;

    public SearchTagAdapter(Context context) {
        this.context = context;
        tags = new ArrayList<SearchTag>();
        // Half the screen width plus 30, in the units AppUtils.getScreenWidth returns; e.g. a
        // width of 720 gives 390. It is computed once here, so rows keep this height if the width
        // changes later.
        itemHeight = AppUtils.getScreenWidth()/2 + 30;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return getSearchTag(position);
    }
    public SearchTag getSearchTag(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with no parent, so layout params from the XML root are dropped; explicit
            // params are set next, filling the width at itemHeight.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_tag, null);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, itemHeight));
        }
        // A new AQuery is made on each call and bound to this row, so find() searches only this
        // row's views.
        AQuery aq = new AQuery(view);
        SearchTag.Content tagContent = getSearchTag(position).getContent();
        String imgUrl = tagContent.getImageUrl();
        // With no image URL the row shows no image, not the one a recycled row showed before.
        if (!TextUtils.isEmpty(imgUrl)) {
            aq.find(R.id.tag_image).image(imgUrl);
        } else {
            aq.find(R.id.tag_image).clear();
        }
        return view;
    }

    /**
     * Appends without notifying and keeps duplicates; callers must call notifyDataSetChanged
     * afterwards for the list to redraw.
     */
    public void addSearchTags(Collection<SearchTag> searchTags) {
        tags.addAll(searchTags);
    }
}
