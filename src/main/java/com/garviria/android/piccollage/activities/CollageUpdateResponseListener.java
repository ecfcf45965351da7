/*
 * Receives the server's response to a caption update as a string and first dismisses the progress
 * dialog. It then either stores the new caption for the held collage and user ids, or shows an
 * error toast.
 */
package com.garviria.android.piccollage.activities;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class CollageUpdateResponseListener implements Response.Listener<String> {
    final PublicCollageActivity activity;
    final ProgressDialog dialog;
    final String collageId;
    final String userId;

    CollageUpdateResponseListener(PublicCollageActivity activity,
                                  ProgressDialog dialog, String collageId, String userId) {
        this.activity = activity;
        this.dialog = dialog;
        this.collageId = collageId;
        this.userId = userId;
    }

    @Override
    public void onResponse(String newCaption) {
        onUpdateResponse(newCaption);
    }

    private void onUpdateResponse(String newCaption) {
        AppUtils.dismissDialog(activity, dialog);
        // A null or empty response counts as failure. Only a non-empty caption is written to
        // activity.collageStore, with the collage and user ids given at construction.
        if (TextUtils.isEmpty(newCaption)) {
            AppUtils.showToast(activity, R.string.an_error_occurred, Toast.LENGTH_SHORT);
        } else {
            activity.collageStore.updateCollage(collageId, userId, newCaption);
        }
    }
}
