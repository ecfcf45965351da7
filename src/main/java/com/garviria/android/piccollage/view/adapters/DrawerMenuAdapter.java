/*
 * Supplies a fixed list of seven drawer entries to a list view, and each entry builds its own row
 * view. The constructor adds the entries in display order and fills three static tag labels from
 * string resources. Those static fields hold values only after the first adapter is constructed,
 * and each later adapter overwrites them. Positions double as item ids.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garviria.picsearch.google.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class DrawerMenuAdapter extends BaseAdapter {

    /**
     * Static, so they are shared by all instances, and the most recently constructed adapter's
     * context decides their text.
     */
    static String profileTagLabel;
    static String mainTagLabel;
    static String subTagLabel;
    private final List<DrawerItem> items;

    private final LayoutInflater inflater;

    public DrawerMenuAdapter(Context context) {
        this.items = new ArrayList<>();

        // The order of these adds is the row order, so position 0 is the profile entry and
        // position 6 is the FAQ entry.
        items.add(new ProfileDrawerItem());
        items.add(new MyCollageDrawerItem());
        items.add(new HomeDrawerItem());
        items.add(new FeaturedDrawerItem());
        items.add(new FindFriendsDrawerItem());
        items.add(new SettingDrawerItem());
        items.add(new FaqDrawerItem());

        this.inflater = LayoutInflater.from(context);
        mainTagLabel = context.getString(R.string.tag_drawer_item_main);
        subTagLabel = context.getString(R.string.tag_drawer_item_sub);
        profileTagLabel = context.getString(R.string.tag_drawer_item_profile);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public DrawerItem getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions stay stable as ids only because the list is changed nowhere except in the
        // constructor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItem item = items.get(position);

        return item.createView(inflater, position, convertView, parent);
    }

    /**
     * This depends on enum declaration order, so reordering the DrawerItemType constants changes
     * the returned value.
     */
    public static int ordinalOf(DrawerItemType type) {
        return type.ordinal();
    }

}
