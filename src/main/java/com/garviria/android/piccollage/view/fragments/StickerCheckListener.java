/*
 * Callback for a checkable sticker view being checked or unchecked. Both cases give the view, its
 * sticker bundle and its position.
 */
package com.garviria.android.piccollage.view.fragments;

import com.garviria.android.piccollage.model.StickerBundle;
import com.garviria.android.piccollage.view.CheckableImageView;

public interface StickerCheckListener {
    void onStickerChecked(CheckableImageView view, StickerBundle bundle, int position);

    void onStickerUnchecked(CheckableImageView view, StickerBundle bundle, int position);
}
