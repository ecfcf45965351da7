/*
 * Callable that saves and uploads the collage. It reads metadata and the bitmap from the activity
 * and writes the bitmap to a jpg added to the gallery under Collage. It then uploads the collage
 * info, the bitmap as JPEG bytes and the metadata bytes through CollageApi.
 */
package com.garviria.android.piccollage.activities;

import android.graphics.Bitmap;

import java.io.File;
import java.util.concurrent.Callable;

import com.garviria.android.util.BitmapUtils;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.ImageException;
import com.garviria.android.piccollage.model.ImageStore;

class SaveBitmapCallable implements Callable<Void> {
    final PhotoProtoActivity activity;

    SaveBitmapCallable(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void call() throws ImageException {
        return saveCollage();
    }

    private Void saveCollage() throws ImageException {
        String metadata = activity.getCollageMetadata();

        Bitmap bitmap = activity.getCollageBitmap();
        File collageFile = ImageStore.saveToFile(bitmap, "jpg");
        // The gallery step is skipped when saveToFile returns null, but the upload below still
        // runs with the in-memory bitmap.
        if (collageFile != null) ImageStore.addToGallery("Collage", collageFile, activity);

        CollageApi.uploadCollage(activity, activity.getCollageInfo(), BitmapUtils.toJpegBytes(bitmap), metadata.getBytes());
        return null;
    }
}
