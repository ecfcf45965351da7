package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

/**
 * After a delete confirmed on the collage screen: the screen closes, or tells of the failure.
 */
class DeleteCollageCallback {
    final DeleteConfirmListener listener;

    DeleteCollageCallback(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    void onDeleted(String[] collageIds) {
        PublicCollageActivity activity = listener.menuListener.activity;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("deleted_collage_ids", collageIds));
        activity.finish();
    }

    void onError(Exception error) {
        ErrorReporter.report(error);
        AppUtils.showToast(listener.menuListener.activity, R.string.an_error_occurred, Toast.LENGTH_SHORT);
    }
}
