/*
 * Continuation that receives the saved collage file and opens ShareMenuActivity for a result with
 * request code 30. It passes along the current caption, the file's absolute path and the saved
 * metadata as bytes.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import java.io.File;

import com.garviria.android.piccollage.analytics.Analytics;

class ShareMenuContinuation implements Continuation<File, Void> {
    final PhotoProtoActivity activity;

    ShareMenuContinuation(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<File> task) throws Exception {
        Analytics.logShareMenuOpened();
        Intent intent = new Intent(activity, ShareMenuActivity.class);
        intent.putExtra("saved_caption", activity.captionEditor.getCaption());
        // task.getResult() must be a non-null File here, otherwise getAbsolutePath throws before
        // the share menu opens.
        intent.putExtra("saved_file_path", task.getResult().getAbsolutePath());
        intent.putExtra("saved_metadata", activity.getSavedMetadata().getBytes());
        activity.startActivityForResult(intent, 30);
        return null;
    }
}
