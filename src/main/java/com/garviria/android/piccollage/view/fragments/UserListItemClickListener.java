/*
 * Opens the profile of a user tapped in the fragment's user list. The user at that position goes
 * as the "user" extra either to HomeActivity with the VIEW_PROFILE action, when it equals the
 * signed-in user, or to PicProfileActivity for anyone else.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garviria.android.piccollage.activities.HomeActivity;
import com.garviria.android.piccollage.activities.PicProfileActivity;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.model.gson.PicUser;

class UserListItemClickListener implements AdapterView.OnItemClickListener {
    final SearchUserFragment fragment;

    UserListItemClickListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PicUser user = this.fragment.userAdapter.getUser(position);
        // When getUser returns null, the tap is ignored.
        if (user != null) {
            Intent intent;
            // If getCurrentUser returns null, equals is false by its contract, so
            // PicProfileActivity is used.
            if (user.equals(AuthManager.getInstance().getCurrentUser())) {
                intent = new Intent(this.fragment.getActivity(), HomeActivity.class);
                intent.setAction("piccollage.intent.action.VIEW_PROFILE");
            } else {
                intent = new Intent(this.fragment.getActivity(), PicProfileActivity.class);
            }
            intent.putExtra("user", user);
            this.fragment.startActivity(intent);
        }
    }
}
