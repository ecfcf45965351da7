/*
 * Fetches the collage feed: with a non-empty token from CollageApi.getCollages, otherwise from the
 * SearchApi feed, which takes no token.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import android.text.TextUtils;

import com.garviria.android.piccollage.api.ApiFactory;
import com.garviria.android.piccollage.api.SearchApi;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;

public class GetFeatureCollagesAsyncTask extends CollagesTask {
    private final SearchApi searchApi = ApiFactory.createApi();

    public GetFeatureCollagesAsyncTask(CollagesListener listener, String[] args) {
        // The superclass receives null instead of args, and fetchCollages never reads them.
        super(listener, null);
    }

    @Override
    public CBCollagesResponse fetchCollages(String accessToken) {
        if (!TextUtils.isEmpty(accessToken)) {
            return CollageApi.getCollages(accessToken);
        } else {
            return searchApi.getFeed();
        }
    }
}
