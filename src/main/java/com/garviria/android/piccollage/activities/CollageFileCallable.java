/*
 * Callable that takes the activity's collage bitmap and saves it as a jpg through ImageStore,
 * returning the saved File. An ImageException from saving propagates to whoever runs the callable.
 */
package com.garviria.android.piccollage.activities;

import java.io.File;
import java.util.concurrent.Callable;

import com.garviria.android.piccollage.model.ImageException;
import com.garviria.android.piccollage.model.ImageStore;

class CollageFileCallable implements Callable<File> {
    final PhotoProtoActivity activity;

    CollageFileCallable(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public File call() throws ImageException {
        return createCollageJpg();
    }

    private File createCollageJpg() throws ImageException {
        return ImageStore.saveToFile(activity.getCollageBitmap(), "jpg");
    }
}
