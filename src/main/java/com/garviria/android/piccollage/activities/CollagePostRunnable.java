/*
 * Runnable that, when run, publishes a CollageEvent carrying the collage's data on the shared
 * EventBus instance.
 */
package com.garviria.android.piccollage.activities;

import com.garviria.android.piccollage.controller.EventBus;
import com.garviria.android.piccollage.model.Collage;
import com.garviria.android.piccollage.controller.CollageEvent;

class CollagePostRunnable implements Runnable {

    final AbsDrawerActivity activity;
    final Collage collage;

    CollagePostRunnable(AbsDrawerActivity activity, Collage collage) {
        this.activity = activity;
        this.collage = collage;
    }

    @Override
    public void run() {
        // getData() is read when the runnable executes, not when it is built, so the event carries
        // the collage's state at run time.
        EventBus.getInstance()
            .post(new CollageEvent(collage.getData()));
    }
}
