/*
 * Pages through sticker bundles from StickerManager, one fragment per bundle, and adds a trailing
 * page backed by a NoInternetBundle while offline. reload replaces the whole list and then
 * notifies the pager, and every page is rebuilt after that. getItem, getCount and getItemTag take
 * the same lock as reload, so each sees a list size and elements that agree.
 */
package com.garviria.android.piccollage.view.adapters;

import android.support.v4.app.CustomFragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.controller.StickerManager;
import com.garviria.android.piccollage.model.NoInternetBundle;
import com.garviria.android.piccollage.model.StickerBundle;
import com.garviria.android.piccollage.view.fragments.StickerBundleFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerBundlePagerAdapter extends CustomFragmentStatePagerAdapter {

    private final List<StickerBundle> bundles = Collections.synchronizedList(new ArrayList<StickerBundle>());
    /**
     * Static, so each new adapter replaces the placeholder that every instance uses.
     */
    private static StickerBundle placeholderBundle;
    private final Object lock = new Object();
    /**
     * Sampled in the constructor; setConnected changes only this flag and calls no notify, so the
     * pager learns of the added or removed placeholder page only when something notifies it.
     */
    private boolean connected = true;

    public StickerBundlePagerAdapter(FragmentManager fm) {
        super(fm);
        connected = AppUtils.isNetworkAvailable(AppUtils.getAppContext());
        placeholderBundle = new NoInternetBundle();
    }

    public void reload() {
        synchronized (lock) {
            bundles.clear();
            bundles.addAll(StickerManager.getInstance().getBundles());
            this.notifyDataSetChanged();
        }
    }


    @Override
    public Fragment getItem(int position) {
        // Any position at or past the list size gets the placeholder. Example: with 3 bundles
        // while offline, the count is 4 and position 3 shows the NoInternetBundle.
        synchronized (lock) {
            return StickerBundleFragment.newInstance(
                    position >= bundles.size()
                            ? placeholderBundle
                            : bundles.get(position)
                    , position);
        }
    }

    // Forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }


    @Override
    public int getCount() {
        synchronized (lock) {
            // When offline, one extra page shows the no-internet placeholder
            return connected ? bundles.size() : bundles.size() + 1;
        }
    }

    @Override
    public String getItemTag(int position) {
        synchronized (lock) {
            // Matches getItem's choice, so positions past the list get the fixed no-internet tag.
            return bundles.size() <= position ? "no_internet_bundle" : bundles.get(position).getBundleId();
        }
    }

    @SuppressWarnings("SameParameterValue")
    public int findPositionOrDefault(String bundleId, int defaultPos) {
        // Ids are matched ignoring case and the first match wins; pos starts at -1 so the first
        // bundle is position 0.
        int pos = -1;
        for (StickerBundle bundle : bundles) {
            pos++;
            if (bundle.getBundleId().equalsIgnoreCase(bundleId)) {
                return pos;
            }
        }
        return defaultPos;
    }


    public int findPosition(String bundleId) {
        // Any id that matches no bundle maps to the first page.
        return findPositionOrDefault(bundleId, 0);
    }

    public void setConnected(boolean isConnected) {
        if (connected != isConnected) {
            connected = isConnected;
        }
    }
}
