/*
 * Main-level drawer entry for the following-collages feed, keyed by the HOME ordinal. Each
 * createFragment call builds a new FollowingCollagesFragment holding the given arguments.
 * Selecting the entry logs the home analytics event.
 */
package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.view.fragments.FollowingCollagesFragment;
import com.garviria.picsearch.google.R;

public class HomeDrawerItem extends MainDrawerItem {
    public HomeDrawerItem() {
        super(DrawerItemType.HOME.ordinal());
    }

    @Override
    public String getTitle() {
        return loadString(R.string.following_collages);
    }

    @Override
    public String getTrackingName() {
        return "Home";
    }

    @Override
    public int getIconResId() {
        return R.drawable.selector_ic_drawer_home;
    }

    /**
     * A fresh fragment is made on every call. The arguments, possibly null, are passed through
     * unchanged.
     */
    @Override
    public Fragment createFragment(Bundle args) {
        Fragment mFragment = new FollowingCollagesFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onSelected() {
        Analytics.logHomeSelected();
    }
}
