/*
 * Forwards a tap on a drawer list row to AbsDrawerActivity.selectItem with the row's position and
 * a null second argument. The view and row id are not used.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final AbsDrawerActivity activity;

    DrawerItemClickListener(AbsDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectItem(position, null);
    }
}
