/*
 * Second-level drawer entry, keyed by the SETTING ordinal, that opens a new
 * AccountSettingsFragment with the given arguments. The settings-opened analytics event is logged
 * inside createFragment, so it fires on every fragment creation, while onSelected does nothing.
 */
package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.view.fragments.AccountSettingsFragment;
import com.garviria.picsearch.google.R;

public class SettingDrawerItem extends SubDrawerItem {
    public SettingDrawerItem() {
        super(DrawerItemType.SETTING.ordinal());
    }

    @Override
    public String getTitle() {
        return loadString(R.string.settings);
    }

    @Override
    public String getTrackingName() {
        return "Setting";
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_drawer_setting;
    }

    @Override
    public Fragment createFragment(Bundle args) {
        // Logged before the fragment is built, so the event counts creations, not selections.
        Analytics.logSettingsOpened();
        Fragment fragment = new AccountSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSelected() {
    }
}
