/*
 * Second-level drawer entry, keyed by the FIND_FRIENDS ordinal, that opens a new
 * FindFriendsFragment with the given arguments on each call. It logs nothing when selected and
 * keeps the base default of not being sticky.
 */
package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garviria.android.piccollage.view.fragments.FindFriendsFragment;
import com.garviria.picsearch.google.R;

public class FindFriendsDrawerItem extends SubDrawerItem {
    public FindFriendsDrawerItem() {
        super(DrawerItemType.FIND_FRIENDS.ordinal());
    }

    @Override
    public String getTitle() {
        return loadString(R.string.find_friends);
    }

    @Override
    public String getTrackingName() {
        return "Find Friends";
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_drawer_find_friend;
    }

    @Override
    public Fragment createFragment(Bundle args) {
        Fragment mFragment = new FindFriendsFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onSelected() {
    }
}
