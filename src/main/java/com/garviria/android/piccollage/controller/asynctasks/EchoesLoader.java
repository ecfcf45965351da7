/*
 * Loads collages for the fragment's access token and collage id through an AsyncTaskLoader. Each
 * start forces a fresh background load and each stop cancels the pending one. Any exception during
 * the fetch is printed and the loader delivers null.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.garviria.android.piccollage.controller.social.ApiException;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.view.fragments.EchoesListFragment;

import java.io.IOException;

import org.json.JSONException;

public class EchoesLoader extends AsyncTaskLoader<CBCollagesResponse> {
    /**
     * The fragment supplies the token and collage id each time a load runs.
     */
    private final EchoesListFragment fragment;

    public EchoesLoader(Context context, EchoesListFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public CBCollagesResponse loadInBackground() {
        return loadCollages();
    }

    public CBCollagesResponse loadCollages() {
        CBCollagesResponse dataRet = null;

        try {
            // Both values are read from the fragment on the loader's background thread, at load
            // time rather than at construction.
            dataRet = CollageApi.getCollagesForId(fragment.getAccessToken(), fragment.getCollageId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataRet;
    }

    @Override
    protected void onStartLoading() {
        // forceLoad ignores any earlier result, so every start fetches again.
        forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
