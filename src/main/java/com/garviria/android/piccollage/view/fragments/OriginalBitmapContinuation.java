/*
 * Continuation that loads the full-size image at imageIndex from the photo's original URL through
 * ImageLoader, producing the Bitmap type BitmapApplyContinuation takes.
 */
package com.garviria.android.piccollage.view.fragments;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.lib.ImageLoader;

class OriginalBitmapContinuation implements Continuation<Void, Bitmap> {
    final CollageShowFragment fragment;
    final int imageIndex;

    OriginalBitmapContinuation(CollageShowFragment fragment, int imageIndex) {
        this.fragment = fragment;
        this.imageIndex = imageIndex;
    }

    @Override
    public Bitmap then(Task<Void> task) throws Exception {
        return loadOriginalBitmap(task);
    }

    /**
     * The incoming task's result and state are not read here; it serves only to place this load
     * after the step before it.
     */
    public Bitmap loadOriginalBitmap(Task<Void> task) {
        String originalUrl = fragment.webPhoto.getOriginalImageUrl();
        return ImageLoader.forUrl(originalUrl).getBitmap(imageIndex);
    }
}
