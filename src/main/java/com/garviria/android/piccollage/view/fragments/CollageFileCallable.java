/*
 * Produces the collage file to share when it runs as a Callable. It exports the fragment's
 * collage, using getSherlockActivity() as context, and call() only delegates to createShareFile().
 */
package com.garviria.android.piccollage.view.fragments;

import java.io.File;
import java.util.concurrent.Callable;

import com.garviria.android.piccollage.model.CollageFileUtils;

class CollageFileCallable implements Callable {
    final ShareMenuFragment fragment;

    CollageFileCallable(ShareMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        return createShareFile();
    }

    /**
     * The File returned is whatever exportCollage gives back; any exception it throws goes to the
     * code running this callable.
     */
    public File createShareFile() {
        return CollageFileUtils.exportCollage(this.fragment.collage, this.fragment.getSherlockActivity());
    }
}
