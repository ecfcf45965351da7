/*
 * Continuation run after a collage save. A failure or cancellation is reported and passed to
 * onCollageSaveFailed. A success calls onCollageSaved only while the activity still holds a
 * non-null collage.
 */
package com.garviria.android.piccollage.activities;

import android.database.sqlite.SQLiteException;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.model.db.SqlErrors;
import com.garviria.android.piccollage.util.ErrorReporter;

class SaveErrorContinuation implements Continuation<Void, Void> {
    final PhotoProtoActivity activity;

    SaveErrorContinuation(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        return handleSaveResult(task);
    }

    private Void handleSaveResult(Task<Void> task) {
        if (task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();
            // An SQLiteException is replaced by a new one whose message has been run through
            // SqlErrors.formatMessage before reporting. Other errors are reported as they are.
            if (e instanceof SQLiteException) {
                e = new SQLiteException(SqlErrors.formatMessage(task.getError().getMessage()));
            }
            ErrorReporter.report(e);
            activity.onCollageSaveFailed();
        } else {
            if (activity.collage != null) activity.onCollageSaved();
        }
        return null;
    }
}
