/*
 * Draws top-level drawer rows from the drawer_list_item layout, filling the icon and title from
 * the subclass's getIconResId and getTitle. The row is rebuilt from these each time it is bound.
 */
package com.garviria.android.piccollage.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviria.picsearch.google.R;

public abstract class MainDrawerItem extends BaseDrawerItem {
    public MainDrawerItem(int menuId) {
        super(menuId);
    }

    @Override
    public View createView(LayoutInflater inflater, int position, View convertView,
        ViewGroup parent) {
        // A recycled view is reused only when its tag equals DrawerMenuAdapter.mainTagLabel. A sub
        // or profile row, or an untagged view, is replaced by a new main row, since the view ids
        // this method looks up must come from this layout.
        if (convertView == null || !DrawerMenuAdapter.mainTagLabel.equals(convertView.getTag())) {
            convertView = inflater.inflate(R.layout.drawer_list_item, null);
        }

        ImageView mIconView = (ImageView) convertView.findViewById(R.id.drawer_icon);
        TextView mTitleView = (TextView) convertView.findViewById(R.id.drawer_title);

        mIconView.setImageResource(getIconResId());
        mTitleView.setText(getTitle());

        return convertView;
    }
}
