/*
 * Saves the fragment's collage to the gallery when it runs as a Callable. It saves under the name
 * "Collage" in the app's save directory, unless the fragment's alreadySaved flag is set.
 */
package com.garviria.android.piccollage.view.fragments;

import java.util.concurrent.Callable;

import com.garviria.android.piccollage.model.CollageFileUtils;
import com.garviria.android.util.AppUtils;

class CollageSaveCallable implements Callable {
    final ShareMenuFragment fragment;

    CollageSaveCallable(ShareMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        return saveCollage();
    }

    /**
     * Both branches return null, which gives a Void result for the task that runs the callable.
     */
    public Void saveCollage() {
        if (!this.fragment.alreadySaved) {
            CollageFileUtils.saveToGallery("Collage", this.fragment.collage, AppUtils.getSaveDirectory());
        }
        return null;
    }
}
