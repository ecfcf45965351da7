/*
 * Sizes a loaded sticker image to the full screen width. The view's height becomes the bitmap
 * height times screen width over bitmap width, keeping the aspect ratio; a null bitmap leaves the
 * view unchanged.
 */
package com.garviria.android.piccollage.view.fragments;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.garviria.android.util.AppUtils;

class StickerImageCallback extends BitmapAjaxCallback {
    final StickerBundleFragment fragment;

    StickerImageCallback(StickerBundleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
        if (bm != null) {
            // On a 1080-pixel screen, a 540×300 bitmap gives a scale of 2.0 and a height of 600;
            // only the height is changed.
            float scale = ((float) AppUtils.getScreenWidth()) / ((float) bm.getWidth());
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            params.height = (int) (((float) bm.getHeight()) * scale);
            iv.setImageBitmap(bm);
            iv.setLayoutParams(params);
        }
    }
}
