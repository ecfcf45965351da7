/*
 * Continuation that posts a StickersLaunchRunnable to the activity's handler whatever the
 * preceding task's outcome. The stickers screen is therefore started from that handler's thread
 * rather than inside the continuation.
 */
package com.garviria.android.piccollage.activities;

import bolts.Continuation;
import bolts.Task;

class StickersNavigationContinuation implements Continuation<Void, Void> {
    final PhotoProtoActivity activity;

    StickersNavigationContinuation(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        return onCompleteOpenStickers(task);
    }

    private Void onCompleteOpenStickers(Task<Void> task) {
        activity.handler.post(new StickersLaunchRunnable(this));
        return null;
    }
}
