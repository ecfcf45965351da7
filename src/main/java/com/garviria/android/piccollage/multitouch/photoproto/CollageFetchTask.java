/*
 * Wraps the lookup of a collage's web photo as a Callable so it can run off the calling thread.
 * call() delegates to fetchWebPhoto, which asks the GCMIntentService for the parameters stored
 * under the collage id and passes the first two to CollageApi.getWebPhoto.
 */
package com.garviria.android.piccollage.multitouch.photoproto;

import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.WebPhoto;

import java.util.concurrent.Callable;

class CollageFetchTask implements Callable {
    final GCMIntentService service;
    final String collageId;

    CollageFetchTask(GCMIntentService service, String collageId){
        this.service = service;
        this.collageId = collageId;
    }

    @Override
    public Object call() {
        // The Callable is raw, so the WebPhoto is returned as a plain Object and callers must cast
        // it.
        return fetchWebPhoto();
    }

    public WebPhoto fetchWebPhoto(){
        String[] collageParams = service.getCollageParams(collageId);
        // Only a parameter array of length two gets past this check, and the call below reads
        // index 1.
        if (collageParams == null || collageParams.length <= 1 || collageParams.length >= 3)
            throw new IllegalArgumentException("params for fetch collage not available");
        return CollageApi.getWebPhoto(collageParams[0], collageParams[1]);
    }
}
