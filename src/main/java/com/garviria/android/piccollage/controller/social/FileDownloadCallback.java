/*
 * Bridges an AQuery file download into a Bolts task. A downloaded file completes the task with
 * that file, while a null file fails it with an exception built from the status error message.
 */
package com.garviria.android.piccollage.controller.social;

import bolts.Task.TaskCompletionSource;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;

final class FileDownloadCallback extends AjaxCallback<File> {
    final TaskCompletionSource taskSource;

    FileDownloadCallback(final TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public void callback(final String url, final File file, final AjaxStatus status) {
        onFileReady(url, file, status);
    }

    public void onFileReady(final String url, final File file, final AjaxStatus status) {
        if (file != null) {
            taskSource.setResult(file);
        } else {
            taskSource.setError(new Exception(status.getError()));
        }
    }
}
