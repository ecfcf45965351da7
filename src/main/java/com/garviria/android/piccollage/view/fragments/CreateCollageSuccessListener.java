/*
 * Volley success callback for the create-collage request: after dismissing the progress dialog it
 * either shows an error toast for an empty body or records the echo source in analytics and starts
 * the activity built by Collage.newIntent from the collage id, echo source and returned JSON.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.model.Collage;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class CreateCollageSuccessListener implements Response.Listener<String> {
    final EchoesListFragment fragment;
    final ProgressDialog progressDialog;

    CreateCollageSuccessListener(EchoesListFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String jsonString) {
        onCollageCreated(jsonString);
    }

    public void onCollageCreated(String jsonString) {
        AppUtils.dismissDialog(fragment.getActivity(), progressDialog);

        // TextUtils.isEmpty treats both a null and a zero-length body as a failure.
        if (TextUtils.isEmpty(jsonString)) {
            AppUtils.showToast(fragment.getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT);
        } else {
            Analytics.trackEchoSelected(fragment.echoSource);
            Intent intent = Collage.newIntent(fragment.getActivity(), fragment.collage.getId(), fragment.echoSource, jsonString);
            // Started for a result, so the fragment receives the outcome under REQUEST_ECHO.
            fragment.startActivityForResult(intent, EchoesListFragment.REQUEST_ECHO);
        }
    }
}
