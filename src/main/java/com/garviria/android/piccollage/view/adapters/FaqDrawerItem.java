/*
 * Second-level drawer entry for feedback and support, keyed by the FAQ ordinal. It supplies no
 * fragment, because createFragment returns null, and it does nothing when selected. Unlike the
 * base default, it reports itself as sticky.
 */
package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garviria.picsearch.google.R;

public class FaqDrawerItem extends SubDrawerItem {
    public FaqDrawerItem() {
        super(DrawerItemType.FAQ.ordinal());
    }

    @Override
    public String getTitle() {
        return loadString(R.string.feedback_support);
    }

    @Override
    public String getTrackingName() {
        return "FAQ";
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_drawer_faq;
    }

    @Override
    public Fragment createFragment(Bundle args) {
        return null;
    }

    @Override
    public void onSelected() {
    }

    /**
     * Overrides BaseDrawerItem's default of false.
     */
    @Override
    public boolean isSticky() {
        return true;
    }

}
