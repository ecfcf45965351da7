/*
 * Main-level drawer entry for the user's own collages, keyed by the MY_COLLAGE ordinal. Each
 * createFragment call builds a new MyCollagesFragment holding the given arguments. Selecting the
 * entry logs its analytics event.
 */
package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.view.fragments.MyCollagesFragment;
import com.garviria.picsearch.google.R;

public class MyCollageDrawerItem extends MainDrawerItem {
    public MyCollageDrawerItem() {
        super(DrawerItemType.MY_COLLAGE.ordinal());
    }

    @Override
    public String getTitle() {
        return loadString(R.string.my_collages);
    }

    @Override
    public String getTrackingName() {
        return "My Collage";
    }

    @Override
    public int getIconResId() {
        return R.drawable.selector_ic_drawer_create;
    }

    @Override
    public Fragment createFragment(Bundle args) {
        // A new fragment instance is made per call. The arguments, possibly null, are attached
        // unchanged.
        Fragment mFragment = new MyCollagesFragment();
        mFragment.setArguments(args);
        return mFragment;
    }


    @Override
    public void onSelected() {
        Analytics.logMyCollageSelected();
    }
}
