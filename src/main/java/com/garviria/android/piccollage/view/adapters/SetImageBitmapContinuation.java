package com.garviria.android.piccollage.view.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

/**
 * Last step of the thumbnail chain. It runs on the UI thread and sets the bitmap on the target
 * view.
 */
class SetImageBitmapContinuation implements Continuation<Bitmap, Void> {
    final StickerListAdapter adapter;
    final ImageView target;
    /** The load's thumbnail uri, which the target keeps as its tag while it shows that sticker. */
    final Object tag;

    SetImageBitmapContinuation(StickerListAdapter adapter, ImageView target) {
        this.adapter = adapter;
        this.target = target;
        this.tag = target.getTag();
    }

    @SuppressWarnings("RedundantThrows")
    @Override
    public Void then(Task<Bitmap> task) throws Exception {
        return setBitmap(task);
    }

    public Void setBitmap(Task<Bitmap> task) {
        Bitmap result = task.getResult();
        // A null result means both loads failed, so the view keeps whatever it already showed; a
        // view rebound to another sticker meanwhile is left alone.
        if (result != null && target.getTag() == tag) {
            target.setImageBitmap(result);
        }
        return null;
    }
}
