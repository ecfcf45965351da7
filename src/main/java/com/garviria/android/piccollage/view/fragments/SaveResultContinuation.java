/*
 * Reports the outcome of a collage save. If the task failed, it sends the error to ErrorReporter
 * and shows a long save-failed toast; a successful task gets no feedback, and the method always
 * returns null.
 */
package com.garviria.android.piccollage.view.fragments;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class SaveResultContinuation implements Continuation {
    final ShareMenuFragment fragment;

    SaveResultContinuation(ShareMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object then(Task task) {
        return onSaveResult(task);
    }

    public Void onSaveResult(Task<Void> task) {
        // A cancelled Bolts task is not faulted, so cancellation shows no toast here.
        if (task.isFaulted()) {
            ErrorReporter.report(task.getError());
            AppUtils.showToast(this.fragment.getSherlockActivity(), R.string.save_failed, Toast.LENGTH_LONG);
        }
        return null;
    }
}
