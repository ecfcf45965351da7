/*
 * Callable that loads the photo's thumbnail image at imageIndex through ImageLoader, yielding the
 * Bitmap type ThumbnailApplyContinuation places on screen.
 */
package com.garviria.android.piccollage.view.fragments;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import com.garviria.android.piccollage.lib.ImageLoader;

class ThumbnailLoadCallable implements Callable<Bitmap> {
    final CollageShowFragment fragment;
    final int imageIndex;

    ThumbnailLoadCallable(CollageShowFragment fragment, int imageIndex) {
        this.fragment = fragment;
        this.imageIndex = imageIndex;
    }

    public Bitmap loadThumbnail() {
        String thumbnailUrl = fragment.webPhoto.getThumbnailImageUrl();
        return ImageLoader.forUrl(thumbnailUrl).getBitmap(imageIndex);
    }

    @Override
    public Bitmap call() {
        // call only delegates, so loadThumbnail can also be invoked directly on the current
        // thread.
        return loadThumbnail();
    }
}
