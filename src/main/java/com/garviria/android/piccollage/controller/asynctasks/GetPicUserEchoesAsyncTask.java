/*
 * Fetches the echoes of the user whose id is args[0] with the given token; a null or empty args
 * array fails inside runFetch and reaches the listener as an error.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;

public class GetPicUserEchoesAsyncTask extends CollagesTask {
    public GetPicUserEchoesAsyncTask(CollagesListener listener, String[] args) {
        super(listener, args);
    }

    @Override
    public CBCollagesResponse fetchCollages(String accessToken) {
        return CollageApi.getUserEchoes(accessToken, args[0]);
    }
}
