/*
 * Passes each head-tracking event to the held PhotoProtoView. The field is package-visible and not
 * final, and while it is null, events are dropped.
 */
package com.garviria.android.piccollage.activities;

import com.amazon.headtracking.HeadTrackingEvent;
import com.amazon.headtracking.HeadTrackingListener;
import com.garviria.android.piccollage.view.PhotoProtoView;

public class PhotoProtoHeadTrackingListener implements HeadTrackingListener {

    PhotoProtoView photoView;

    public PhotoProtoHeadTrackingListener(PhotoProtoView photoView) {
        this.photoView = photoView;
    }

    public void onHeadTrackingEvent(HeadTrackingEvent event) {
        if (photoView != null)
            photoView.handleHeadTrackingEvent(event);
    }
}
