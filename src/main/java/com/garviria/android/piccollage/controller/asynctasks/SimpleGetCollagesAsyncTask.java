/*
 * Fetches collages with CollageApi.getCollages for the given token and ignores args; the
 * constructor keeps the (CollagesListener, String[]) shape that CollagesTask.create requires.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;

public class SimpleGetCollagesAsyncTask extends CollagesTask {

    public SimpleGetCollagesAsyncTask(CollagesListener listener,
                                      String[] args) {
        super(listener, args);
    }

    @Override
    public CBCollagesResponse fetchCollages(String accessToken) {
        return CollageApi.getCollages(accessToken);
    }
}
