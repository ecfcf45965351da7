/*
 * Lists the user's Facebook friends and narrows the list as a name is typed into the filter box.
 * If onCreateView finds the user logged in, it asks FbFriendFetcher for friends at once. Otherwise
 * it starts the Facebook login, and onActivityResult asks for friends only after a RESULT_OK for
 * REQUEST_FACEBOOK_LOGIN. The fetch answers through onSuccess, which builds the adapter and sets
 * it on the list, or through onError, which shows a short toast.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.garviria.android.piccollage.auth.providers.FacebookAuthenticator;
import com.garviria.android.piccollage.controller.social.FbFriendFetcher;
import com.garviria.android.piccollage.controller.social.FriendListListener;
import com.garviria.android.piccollage.model.gson.FbFriend;
import com.garviria.android.piccollage.view.adapters.FbFriendAdapter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.util.List;

/**
 * The user's Facebook friends, narrowed by a name filter; logged out of Facebook, the Facebook
 * login comes first.
 */
public class FindFriendsFragment extends SherlockFragment implements FriendListListener {
    /**
     * This request code is passed to the login and matched in onActivityResult; results with any
     * other code are ignored here.
     */
    static final int REQUEST_FACEBOOK_LOGIN = 4;
    /**
     * Stays null until onSuccess runs, which is why the filter watcher checks it before filtering.
     */
    FbFriendAdapter adapter;
    private ListView listView;
    private final FacebookAuthenticator facebook = new FacebookAuthenticator();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fb_friends, container, false);
        listView = (ListView) view.findViewById(R.id.friend_list);
        ((EditText) view.findViewById(R.id.friend_filter)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the friend list arrives does nothing, because there is no adapter
                // to filter yet.
                if (adapter != null) adapter.filterByName(s.toString());
            }
        });
        if (facebook.isLoggedIn(getActivity())) {
            FbFriendFetcher.fetchFriends(getActivity(), this);
        } else {
            facebook.login(this, REQUEST_FACEBOOK_LOGIN, "find_friends");
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed login, meaning any result other than RESULT_OK, leaves the list
        // empty and shows no message.
        if (requestCode == REQUEST_FACEBOOK_LOGIN && resultCode == Activity.RESULT_OK) {
            FbFriendFetcher.fetchFriends(getActivity(), this);
        }
    }

    @Override
    public void onSuccess(List<FbFriend> friendList) {
        // The answer can arrive after the fragment has left its activity; with no activity there
        // is nothing to build the adapter with, so the list is dropped.
        if (getActivity() == null) return;
        adapter = new FbFriendAdapter(getActivity(), friendList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onError(Throwable error) {
        AppUtils.showToast(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT);
    }
}
