/*
 * Runnable that starts StickersActivity for a result with request code 6. It passes a max_choices
 * extra of 30 and the activity's memento, using the activity held by the
 * StickersNavigationContinuation that creates it.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;

class StickersLaunchRunnable implements Runnable {
    final StickersNavigationContinuation continuation;

    StickersLaunchRunnable(StickersNavigationContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        Intent intent = new Intent(continuation.activity, StickersActivity.class);
        intent.putExtra("max_choices", 30);
        intent.putExtra("key_memento", continuation.activity.memento);
        continuation.activity.startActivityForResult(intent, 6);
    }
}
