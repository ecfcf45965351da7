/*
 * Forwards a click on a view to the fragment's onOptionsItemSelected with the menu item captured
 * at construction. The view then acts like choosing that item, and the return value is ignored.
 */
package com.garviria.android.piccollage.view.fragments;

import android.view.View;

import com.actionbarsherlock.view.MenuItem;

class ShareMenuItemClickListener implements View.OnClickListener {
    final ShareMenuFragment fragment;
    final MenuItem item;

    ShareMenuItemClickListener(ShareMenuFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.item = menuItem;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onOptionsItemSelected(this.item);
    }
}
