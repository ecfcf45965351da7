/*
 * Continuation run after a full-size bitmap load for the collage screen: it hides the progress
 * view and either puts the loaded bitmap into the image view or, on failure or cancellation, keeps
 * what the thumbnail step left. The shared Capture flag is set by ThumbnailApplyContinuation once
 * a thumbnail is shown, so the fallback chosen here depends on that step having finished first.
 * The Boolean result is true whenever some image is on screen, the shape RefreshContinuation takes
 * to decide on a refresh.
 */
package com.garviria.android.piccollage.view.fragments;

import android.graphics.Bitmap;
import android.view.View;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import com.garviria.picsearch.google.R;

class BitmapApplyContinuation implements Continuation<Bitmap, Boolean> {
    final CollageShowFragment fragment;
    final Capture<Boolean> loadedFlag;

    BitmapApplyContinuation(CollageShowFragment fragment, Capture<Boolean> loadedFlag) {
        this.fragment = fragment;
        this.loadedFlag = loadedFlag;
    }

    @Override
    public Boolean then(Task<Bitmap> task) throws Exception {
        return applyBitmap(task);
    }

    public Boolean applyBitmap(Task<Bitmap> task) {
        fragment.progressView.setVisibility(View.GONE);

        boolean result;
        // On cancellation or failure the empty-post placeholder is drawn only when no thumbnail
        // was shown, so a visible thumbnail stays as the fallback and the result is the flag's
        // value.
        if (task.isCancelled() || task.isFaulted()) {
            if (!loadedFlag.get()) {
                fragment.imageView.setBackgroundResource(R.color.fragment_web_collages_background_color);
                fragment.imageView.setImageResource(R.drawable.im_empty_post);
            }

            result = loadedFlag.get();
        } else {
            Bitmap bitmap = task.getResult();
            // The thumbnail is hidden only once the full bitmap is in place, and the attacher is
            // updated after the drawable changes; success always yields true.
            fragment.thumbnailView.setVisibility(View.GONE);
            fragment.imageView.setImageBitmap(bitmap);
            fragment.attacher.update();
            fragment.recycle(bitmap);
            result = true;
        }
        return result;
    }
}
