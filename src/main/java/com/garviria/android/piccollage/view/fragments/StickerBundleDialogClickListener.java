/*
 * Calls the sticker bundle fragment's retry() when a dialog button is clicked. The dialog and
 * button index are ignored, so any button given this listener retries.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.DialogInterface;

class StickerBundleDialogClickListener implements DialogInterface.OnClickListener {
    final StickerBundleFragment fragment;

    StickerBundleDialogClickListener(StickerBundleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.retry();
    }
}
