/*
 * Reports a failed save. It sends the task's error to ErrorReporter and shows a long save-failed
 * toast on the fragment's getSherlockActivity(); a successful task does nothing, and the result is
 * always null.
 */
package com.garviria.android.piccollage.view.fragments;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class ShareSaveContinuation implements Continuation {
    final ShareMenuFragment fragment;

    ShareSaveContinuation(ShareMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object then(Task task) {
        return onSaveComplete(task);
    }

    public Void onSaveComplete(Task<Void> task) {
        // A cancelled Bolts task is not faulted, so it produces no toast.
        if (task.isFaulted()) {
            ErrorReporter.report(task.getError());
            AppUtils.showToast(this.fragment.getSherlockActivity(), R.string.save_failed, Toast.LENGTH_LONG);
        }
        return null;
    }
}
