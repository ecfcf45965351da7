/*
 * Fills in the hooks of its base collage-list fragment from the bundle that args builds. The task
 * travels as a class-name string and gets one argument, the user id; results show in a grid
 * adapter; and the empty-list hint depends on the stored type. Each getter reads getArguments(),
 * so the bundle from args must be set as the fragment's arguments before the base class calls
 * them.
 */
package com.garviria.android.piccollage.view.fragments;

import android.os.Bundle;

import com.garviria.android.piccollage.controller.asynctasks.CollagesTask;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.view.adapters.WebCollagesAdapter;
import com.garviria.android.piccollage.view.adapters.WebCollagesGridAdapter;
import com.garviria.picsearch.google.R;

/**
 * A profile tab: the collages that the "task" argument loads for the "user_id" argument; the
 * "type" argument is 0 for the user's posts and 1 for the likes.
 */
public class UserWebCollagesFragment extends BaseWebCollagesFragment {
    public static Bundle args(Class<? extends CollagesTask> task, String userId, int type) {
        Bundle args = new Bundle();
        // The class is stored by its fully qualified name, because this bundle carries a String,
        // and getTaskClassName hands that same string back.
        args.putString("task", task.getName());
        args.putString("user_id", userId);
        args.putInt("type", type);
        return args;
    }

    @Override
    protected String getTaskClassName() {
        return getArguments().getString("task");
    }

    @Override
    protected String[] getTaskArgs() {
        return new String[]{getArguments().getString("user_id")};
    }

    @Override
    protected WebCollagesAdapter createAdapter(CBCollagesResponse response) {
        return new WebCollagesGridAdapter(getActivity(), this, response);
    }

    @Override
    protected int getEmptyMessage() {
        // Only type 0 picks the posts hint; any other value, not just 1, picks the likes hint.
        return getArguments().getInt("type") == 0 ? R.string.no_collages_in_others_posts_hint
                : R.string.no_collages_in_others_likes_hint;
    }
}
