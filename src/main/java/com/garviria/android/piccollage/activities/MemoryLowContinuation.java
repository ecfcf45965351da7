/*
 * Continuation that shows a long memory-low toast only when the preceding task faulted. A success
 * or cancellation shows nothing, and it returns null to the next step.
 */
package com.garviria.android.piccollage.activities;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class MemoryLowContinuation implements Continuation<Void, Void> {
    final PhotoProtoActivity activity;

    MemoryLowContinuation(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        if (task.isFaulted()) {
            AppUtils.showToast(activity, R.string.memory_low_exception, Toast.LENGTH_LONG);
        }
        return null;
    }
}
