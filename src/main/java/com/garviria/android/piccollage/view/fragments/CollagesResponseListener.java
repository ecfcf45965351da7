/*
 * Takes a collage search response, appends its collages to the fragment's adapter, then refreshes
 * the adapter.
 */
package com.garviria.android.piccollage.view.fragments;

import com.android.volley.Response;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;

class CollagesResponseListener implements Response.Listener {
    final SearchCollageFragment fragment;

    CollagesResponseListener(SearchCollageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the request to deliver a CBCollagesResponse; any other object raises
        // ClassCastException.
        onCollagesLoaded((CBCollagesResponse) response);
    }

    public void onCollagesLoaded(CBCollagesResponse response) {
        // The append comes before the refresh so that the refresh sees the new collages.
        this.fragment.adapter.appendCollages(response);
        this.fragment.adapter.refresh();
    }
}
