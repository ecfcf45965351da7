/*
 * Passes user search events to the fragment. A selected user goes to the fragment's
 * onUserSelected, while the empty and retry callbacks do nothing.
 */
package com.garviria.android.piccollage.view.fragments;

import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.view.adapters.SearchItemView;
import com.garviria.android.piccollage.view.adapters.UserSearchListener;

class UserSearchCallback implements UserSearchListener {
    final SearchUserFragment fragment;

    UserSearchCallback(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onUserSelected(SearchItemView searchItemView, PicUser user) {
        this.fragment.onUserSelected(searchItemView, user);
    }

    @Override
    public void onRetry() {
    }
}
