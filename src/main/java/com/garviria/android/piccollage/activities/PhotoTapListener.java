/*
 * Forwards a tap on the photo to the activity's onPhotoTapped. The tapped view and the x and y
 * coordinates are ignored.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final PublicCollageActivity activity;

    PhotoTapListener(PublicCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.onPhotoTapped();
    }
}
