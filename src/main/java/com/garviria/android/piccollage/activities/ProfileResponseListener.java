/*
 * Handles a successful profile request. The response is parsed and shown, and the action button
 * re-enabled, only when the fragment has no load task or its load task is neither running nor
 * pending.
 */
package com.garviria.android.piccollage.activities;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.util.ErrorReporter;

import org.json.JSONException;

class ProfileResponseListener implements Response.Listener<String> {
    final PicProfileFragment fragment;

    ProfileResponseListener(PicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final String response) {
        handleProfileResponse(response);
    }

    private void handleProfileResponse(String response) {
        // While the load task is pending or running, the response is ignored and the button is
        // left as it is.
        if (fragment.loadTask == null || (fragment.loadTask.getStatus() != AsyncTask.Status.RUNNING && fragment.loadTask.getStatus() != AsyncTask.Status.PENDING)) {
            try {
                fragment.showProfile(CollageApi.parseProfile(response));
            } catch (JSONException e) {
                // A parse failure is reported, and the button below is still re-enabled.
                ErrorReporter.report(e);
            }
            fragment.actionButton.setEnabled(true);
        }
    }
}
