/*
 * Describes one navigation drawer entry: how it labels and draws its row, which fragment it opens
 * with the given arguments, what runs when it is picked, and whether it stays sticky. Main, sub
 * and profile entries each build their row from their own layout.
 */
package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface DrawerItem {
    int getId();

    String getTitle();

    String getTrackingName();

    int getIconResId();

    Fragment createFragment(Bundle args);

    View createView(LayoutInflater inflater, int position, View convertView,
            ViewGroup parent);

    void onSelected();

    boolean isSticky();
}
