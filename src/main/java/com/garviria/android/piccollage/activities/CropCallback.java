/*
 * Callbacks a crop task reports to: its start, its result, and a ready cropped bitmap.
 */
package com.garviria.android.piccollage.activities;

import android.graphics.Bitmap;

interface CropCallback {

    void onCropStarted();

    void onCropResult(Object result);

    void onCropBitmapReady(Bitmap croppedBitmap);
}
