/*
 * Backs a view pager with tabs, each described by a fragment class name, title, optional arguments
 * and a tag. Each fragment is created by name when the pager asks for it. Tabs can only be
 * appended, and every addTab notifies the pager so it picks up the new count.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.CustomFragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garviria.android.piccollage.activities.BaseFragmentActivity;

import java.util.ArrayList;

public class FragmentTabAdapter extends CustomFragmentStatePagerAdapter {

    private final ArrayList<TabInfo> tabs;
    private final Context context;

    public FragmentTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        tabs = new ArrayList<>();
    }

    public FragmentTabAdapter(BaseFragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        tabs = new ArrayList<>();
    }

    /**
     * Same as the four-argument form with null arguments, so getTabType returns -1 for such a tab.
     */
    public void addTab(String cls, String title, String tag) {
        addTab(cls, title, null, tag);
    }

    public void addTab(String cls, String title, Bundle args, String tag) {
        TabInfo info = new TabInfo(cls, title, args, tag);
        tabs.add(info);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        // Fragment.instantiate builds the fragment by reflection, so className must be the full
        // name of a Fragment subclass with a public no-argument constructor.
        return Fragment.instantiate(context, info.className, info.args);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public String getItemTag(int position) {
        return tabs.get(position).tag;
    }

    /**
     * Returns -1 for an out-of-range position, a tab without arguments, or arguments without an
     * int "type". Example: position 3 with two tabs gives -1.
     */
    public int getTabType(int position) {
        if (position < 0 || tabs.size() == 0 || position >= tabs.size()) {
            return -1;
        }
        Bundle args = tabs.get(position).args;
        return args == null ? -1 : args.getInt("type", -1);
    }
}
