/*
 * Runs when the user search load ends. It reports any failure or cancellation, then shows the
 * flipper's child at index 1 whatever the outcome.
 */
package com.garviria.android.piccollage.view.fragments;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.util.ErrorReporter;

class UserSearchLoadContinuation implements Continuation {
    final SearchUserFragment fragment;

    UserSearchLoadContinuation(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object then(Task task) {
        return onLoadComplete(task);
    }

    public Void onLoadComplete(Task<Void> task) {
        if (task.isFaulted() || task.isCancelled()) {
            ErrorReporter.report(task.getError());
        }
        this.fragment.viewFlipper.setDisplayedChild(1);
        return null;
    }
}
