/*
 * Continuation that refreshes the collage fragment only when the previous task's Boolean result is
 * true, such as the flag BitmapApplyContinuation returns.
 */
package com.garviria.android.piccollage.view.fragments;

import bolts.Continuation;
import bolts.Task;

class RefreshContinuation implements Continuation<Boolean, Void> {

    final CollageShowFragment fragment;

    RefreshContinuation(CollageShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void then(Task<Boolean> task) throws Exception {
        return refreshIfTrue(task);
    }

    public Void refreshIfTrue(Task<Boolean> task) {
        Boolean result = task.getResult();
        // A false result skips the refresh; the continuation yields null either way.
        if (result) {
            fragment.refresh();
        }

        return null;
    }
}
