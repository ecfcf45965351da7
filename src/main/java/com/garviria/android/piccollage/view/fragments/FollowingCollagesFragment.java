/*
 * Shows collages from the users the current user follows, through the BaseWebCollagesFragment
 * hooks, with its own column count and adapter. The task gets one argument, the current user's id,
 * or null when nobody is logged in. A LoginRequiredException from the load opens the login screen.
 * A RESULT_OK for REQUEST_LOGIN then calls refresh, and any other error goes to the base handling.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.Activity;
import android.content.Intent;

import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.auth.LoginRequiredException;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.android.piccollage.controller.asynctasks.GetFollowingCollagesAsyncTask;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.view.adapters.FollowingCollagesAdapter;
import com.garviria.android.piccollage.view.adapters.WebCollagesAdapter;
import com.garviria.picsearch.google.R;

/**
 * The collages of the users one follows; logged out, it asks for a login first.
 */
public class FollowingCollagesFragment extends BaseWebCollagesFragment {
    /**
     * This request code is matched in onActivityResult to recognise the answer from the login
     * screen.
     */
    static final int REQUEST_LOGIN = 2;

    @Override
    protected String getTaskClassName() {
        return GetFollowingCollagesAsyncTask.class.getName();
    }

    @Override
    protected String[] getTaskArgs() {
        AuthManager auth = AuthManager.getInstance();
        // The array always has exactly one element, which is null when no user is logged in.
        return new String[]{auth.getCurrentUser() == null ? null : auth.getCurrentUser().getId()};
    }

    @Override
    protected int getColumnCount() {
        return getResources().getInteger(R.integer.following_gridview_column_num);
    }

    @Override
    protected WebCollagesAdapter createAdapter(CBCollagesResponse response) {
        return new FollowingCollagesAdapter(getActivity(), this, response);
    }

    @Override
    protected int getEmptyMessage() {
        return R.string.msg_friends_collages_empty;
    }

    @Override
    public void onCollagesError(Exception e) {
        // Errors that arrive after the fragment is detached are dropped, since
        // startActivityForResult needs an added fragment.
        if (!isAdded()) return;
        if (e instanceof LoginRequiredException) {
            Intent intent = new Intent(getActivity(), PicLoginActivity.class);
            intent.putExtra("from", "following");
            startActivityForResult(intent, REQUEST_LOGIN);
        } else {
            super.onCollagesError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first; only after that is the login result checked
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) refresh();
    }
}
