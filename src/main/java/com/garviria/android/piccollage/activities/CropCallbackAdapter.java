/*
 * Forwards crop callbacks to a CropImageActivity: the start shows its progress dialog, while the
 * result and the bitmap go to the activity's static handlers together with the activity.
 */
package com.garviria.android.piccollage.activities;

import android.graphics.Bitmap;

class CropCallbackAdapter implements CropCallback {

    final CropImageActivity activity;

    CropCallbackAdapter(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropStarted() {
        activity.showProgressDialog();
    }

    @Override
    public void onCropResult(Object result) {
        CropImageActivity.handleCropResult(activity, result);
    }

    @Override
    public void onCropBitmapReady(Bitmap croppedBitmap) {
        CropImageActivity.handleCroppedBitmap(activity, croppedBitmap);
    }
}
