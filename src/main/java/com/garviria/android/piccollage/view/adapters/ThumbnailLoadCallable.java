/*
 * First stage of the sticker load chain, run in the background. It loads the thumbnail bitmap from
 * its uri and returns it. If the loader cannot be created for the uri or reading fails, it logs
 * the error and returns null. A null result makes LoadBitmapContinuation try the full image.
 */
package com.garviria.android.piccollage.view.adapters;

import android.graphics.Bitmap;

import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.lib.ImageLoader;

import java.io.IOException;
import java.util.concurrent.Callable;

@SuppressWarnings("WeakerAccess")
class ThumbnailLoadCallable implements Callable<Bitmap> {

    final StickerListAdapter adapter;
    final String thumbnailUri;

    ThumbnailLoadCallable(StickerListAdapter adapter, String thumbUri) {
        this.adapter = adapter;
        this.thumbnailUri = thumbUri;
    }

    @Override
    public Bitmap call() {
        return loadBitmap();
    }

    public Bitmap loadBitmap() {
        Bitmap result = null;
        try {
            result = ImageLoader.create(thumbnailUri).loadBitmap(0);
        } catch (IllegalArgumentException e) {
            // The original exception is replaced by one naming the thumbnail uri.
            ErrorReporter.logException(new IllegalArgumentException(
                    "Can not create ImageLoader for sticker from thumbnail uri ["
                            + thumbnailUri + "]"));
        } catch (IOException e) {
            ErrorReporter.logException(e);
        }
        return result;
    }


}
