/*
 * Continuation that puts a loaded thumbnail into the fragment's thumbnail view and sets the shared
 * loaded flag, which BitmapApplyContinuation reads to decide whether a failed full-size load falls
 * back to the empty placeholder.
 */
package com.garviria.android.piccollage.view.fragments;

import android.graphics.Bitmap;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

class ThumbnailApplyContinuation implements Continuation<Bitmap, Void> {
    final CollageShowFragment fragment;
    final Capture loadedFlag;

    ThumbnailApplyContinuation(CollageShowFragment fragment, Capture loadedFlag) {
        this.fragment = fragment;
        this.loadedFlag = loadedFlag;
    }

    @Override
    public Void then(Task<Bitmap> task) throws Exception {
        return applyBitmap(task);
    }

    public Void applyBitmap(Task<Bitmap> task) {
        // On failure or cancellation the flag keeps whatever value it already had.
        if (!task.isFaulted() && !task.isCancelled()) {
            Bitmap bitmap = task.getResult();
            fragment.thumbnailView.setImageBitmap(bitmap);
            fragment.recycle(bitmap);

            loadedFlag.set(true);
        }

        return null;
    }
}
