/*
 * Handles a failed profile request by passing the error to CollageApi.handleError and acting on
 * what it throws. A NetworkException goes to the fragment's network error handling for its user,
 * and any other Exception shows a long error toast.
 */
package com.garviria.android.piccollage.activities;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.controller.social.NetworkException;
import com.garviria.picsearch.google.R;

class ProfileErrorListener implements Response.ErrorListener {
    final PicProfileFragment fragment;

    ProfileErrorListener(PicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            CollageApi.handleError(volleyError);
        } catch (NetworkException e) {
            fragment.handleNetworkError(fragment.user);
        } catch (Exception e) {
            AppUtils.showToast(fragment.getActivity(), R.string.an_error_occurred, Toast.LENGTH_LONG);
        }
        // The action button is re-enabled once the handling above returns, whichever branch ran.
        fragment.actionButton.setEnabled(true);
    }
}
