/*
 * Second stage of the sticker load chain. It passes the previous task's bitmap through unchanged,
 * or, when that is null, loads the full image from the fallback uri. Any failure in that fallback
 * is logged and yields null, which the next stage treats as nothing to show.
 */
package com.garviria.android.piccollage.view.adapters;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.lib.ImageLoader;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
class LoadBitmapContinuation implements Continuation<Bitmap, Bitmap> {
    final StickerListAdapter adapter;
    final String uri;

    LoadBitmapContinuation(StickerListAdapter adapter, String uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @SuppressWarnings("RedundantThrows")
    @Override
    public Bitmap then(Task<Bitmap> task) throws Exception {
        return loadFallbackBitmap(task);
    }

    public Bitmap loadFallbackBitmap(Task<Bitmap> task) {
        // getResult is null both when the thumbnail load returned null and when that task faulted,
        // so both cases reach the fallback.
        Bitmap result = task.getResult();
        if (result == null) {
            try {
                result = ImageLoader.create(uri).loadBitmap(0);
            } catch (IllegalArgumentException e) {
                // The original exception is replaced by one naming the uri that could not be
                // loaded.
                ErrorReporter.logException(new IllegalArgumentException(
                        "Can not create ImageLoader for sticker from origin uri [" + uri + "]"));
            } catch (IOException e) {
                ErrorReporter.logException(e);

            }
        }
        return result;
    }
}
