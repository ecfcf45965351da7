/*
 * Opens the profile of a user tapped in the search results, recording every tap first. The user
 * goes as the "user" extra to HomeActivity with the VIEW_PROFILE action when it is the signed-in
 * user, and otherwise to PicProfileActivity.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garviria.android.piccollage.activities.HomeActivity;
import com.garviria.android.piccollage.activities.PicProfileActivity;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.analytics.Analytics;

class UserSearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchUserFragment fragment;

    UserSearchItemClickListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tap is tracked before the null check, so taps that open nothing are counted too.
        Analytics.trackUserSearchItemClick();
        PicUser user = this.fragment.searchAdapter.getUser(position);
        if (user != null) {
            Intent intent;
            // The signed-in user's own entry opens the home screen's profile view. A null current
            // user never matches, by the equals contract.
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
