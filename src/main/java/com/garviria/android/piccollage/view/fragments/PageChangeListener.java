/*
 * Callback reporting which page position became selected.
 */
package com.garviria.android.piccollage.view.fragments;

public interface PageChangeListener {
    void onPageSelected(int position);
}
