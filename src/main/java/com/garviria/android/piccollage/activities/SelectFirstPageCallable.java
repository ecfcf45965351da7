/*
 * Callable that calls the profile fragment's onPageSelected with page 0 and returns null.
 */
package com.garviria.android.piccollage.activities;

import java.util.concurrent.Callable;

class SelectFirstPageCallable implements Callable<Void> {
    final PicProfileFragment fragment;

    SelectFirstPageCallable(PicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void call() {
        return selectFirstPage();
    }

    private Void selectFirstPage() {
        fragment.onPageSelected(0);
        return null;
    }
}
