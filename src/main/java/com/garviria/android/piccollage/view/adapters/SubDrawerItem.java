/*
 * Draws second-level drawer rows from the drawer_list_sub_item layout, filling the icon and title
 * from the subclass's getIconResId and getTitle. Subclasses supply only labels, fragments and
 * selection behavior.
 */
package com.garviria.android.piccollage.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviria.picsearch.google.R;

public abstract class SubDrawerItem extends BaseDrawerItem  {
    public SubDrawerItem(int menuId) {
        super(menuId);
    }

    @Override
    public View createView(LayoutInflater inflater, int position, View convertView,
        ViewGroup parent) {
        // A recycled view is reused only when its tag equals DrawerMenuAdapter.subTagLabel, so a
        // main or profile row is never rebound into the sub layout and the id lookups below find
        // views from this layout.
        if (convertView == null || !DrawerMenuAdapter.subTagLabel.equals(convertView.getTag())) {
            convertView = inflater.inflate(R.layout.drawer_list_sub_item, null);
        }

        ImageView mIconView = (ImageView) convertView.findViewById(R.id.drawer_icon);
        TextView mTitleView = (TextView) convertView.findViewById(R.id.drawer_title);

        mIconView.setImageResource(getIconResId());
        mTitleView.setText(getTitle());

        return convertView;
    }
}
