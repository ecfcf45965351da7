/*
 * Handles a failed collage search request. It reports the Volley error, then refreshes the
 * fragment's adapter without adding any collages.
 */
package com.garviria.android.piccollage.view.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garviria.android.piccollage.util.ErrorReporter;

class CollagesErrorListener implements Response.ErrorListener {
    final SearchCollageFragment fragment;

    CollagesErrorListener(SearchCollageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorReporter.report(error);
        this.fragment.adapter.refresh();
    }
}
