/*
 * Calls the sticker bundle fragment's retry() whenever the attached view is clicked, whatever view
 * it was.
 */
package com.garviria.android.piccollage.view.fragments;

import android.view.View;

class StickerBundleClickListener implements View.OnClickListener {
    final StickerBundleFragment fragment;

    StickerBundleClickListener(StickerBundleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.retry();
    }
}
