/*
 * Supplies the BaseWebCollagesFragment hooks for a grid of collages: SimpleGetCollagesAsyncTask
 * fetches them by class name, a WebCollagesGridAdapter shows them, and an owner's-posts hint fills
 * the screen when the result is empty.
 */
package com.garviria.android.piccollage.view.fragments;

import com.garviria.android.piccollage.controller.asynctasks.SimpleGetCollagesAsyncTask;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.view.adapters.WebCollagesAdapter;
import com.garviria.android.piccollage.view.adapters.WebCollagesGridAdapter;
import com.garviria.picsearch.google.R;

public class MyCollagesFragment extends BaseWebCollagesFragment {
    @Override
    protected String getTaskClassName() {
        return SimpleGetCollagesAsyncTask.class.getName();
    }

    @Override
    protected WebCollagesAdapter createAdapter(CBCollagesResponse response) {
        return new WebCollagesGridAdapter(getActivity(), this, response);
    }

    @Override
    protected int getEmptyMessage() {
        // This is a string resource id; resolving it into text is left to the caller.
        return R.string.no_collages_in_owners_posts_hint;
    }
}
