/*
 * Main-level drawer entry for featured collages, keyed by the FEATURE ordinal. Each createFragment
 * call builds a new FeaturedCollagesFragment holding the given arguments. Selecting the entry logs
 * an analytics event.
 */
package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.view.fragments.FeaturedCollagesFragment;
import com.garviria.picsearch.google.R;

public class FeaturedDrawerItem extends MainDrawerItem {
    public FeaturedDrawerItem() {
        super(DrawerItemType.FEATURE.ordinal());
    }

    @Override
    public String getTitle() {
        return loadString(R.string.featured_collages);
    }

    @Override
    public String getTrackingName() {
        return "Featured List";
    }

    @Override
    public int getIconResId() {
        return R.drawable.selector_ic_drawer_featured;
    }

    @Override
    public Fragment createFragment(Bundle args) {
        // The arguments, possibly null, are attached to the fragment as they are.
        Fragment mFragment = new FeaturedCollagesFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onSelected() {
        Analytics.logFeaturedListSelected();
    }
}
