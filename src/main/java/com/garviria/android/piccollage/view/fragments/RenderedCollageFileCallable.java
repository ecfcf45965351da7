/*
 * Builds a share file inside call(). It first renders the fragment's collage with its activity,
 * then exports that rendered result, so both steps run on whatever thread executes the Callable.
 */
package com.garviria.android.piccollage.view.fragments;

import java.io.File;
import java.util.concurrent.Callable;

import com.garviria.android.piccollage.model.CollageFileUtils;

class RenderedCollageFileCallable implements Callable {
    final ShareMenuFragment fragment;

    RenderedCollageFileCallable(ShareMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        return prepareCollageFile();
    }

    public File prepareCollageFile() {
        return CollageFileUtils.exportCollage(CollageFileUtils.renderCollage(this.fragment.collage, this.fragment.getActivity()), this.fragment.getActivity());
    }
}
