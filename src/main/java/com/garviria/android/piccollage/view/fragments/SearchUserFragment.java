/*
 * Searches users by name using two lists in a ViewFlipper: child 0 shows the matches while the
 * name is typed, and child 1 is refreshed by a keyboard search. Both run CollageApi.searchUsers in
 * the background through find and handle the answer on the UI thread. The query field holds the
 * latest text, so older answers can be recognised. follow flips a user's following state and then
 * repeats the current query, so the shown list reflects the change. pendingUser keeps a user whose
 * follow is waiting on a login that returns RESULT_OK.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.SherlockFragment;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.auth.AuthRequiredException;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.model.gson.PicUsersData;
import com.garviria.android.piccollage.view.adapters.SearchItemView;
import com.garviria.android.piccollage.view.adapters.UserSearchAdapter;
import com.garviria.picsearch.google.R;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * Finds users by name: matches as the name is typed, all results once it is searched for; each
 * found user can be followed, after a login when logged out.
 */
public class SearchUserFragment extends SherlockFragment {
    /**
     * This request code is for the login a follow may need, and is matched in onActivityResult.
     */
    static final int REQUEST_LOGIN = 1;
    UserSearchAdapter searchAdapter;
    UserSearchAdapter userAdapter;
    ViewFlipper viewFlipper;
    /**
     * Holds a user whose follow is waiting on a login. onActivityResult clears it before
     * following, so each login result follows that user at most once.
     */
    PicUser pendingUser;
    /**
     * The text of the latest suggest or search; it starts empty, matching the empty input box.
     */
    String query = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_user, container, false);
        UserSearchCallback callback = new UserSearchCallback(this);
        searchAdapter = new UserSearchAdapter(getActivity(), callback);
        userAdapter = new UserSearchAdapter(getActivity(), callback);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.search_flipper);
        ListView searchList = (ListView) view.findViewById(R.id.search_list);
        searchList.setAdapter(searchAdapter);
        searchList.setOnItemClickListener(new UserSearchItemClickListener(this));
        ListView userList = (ListView) view.findViewById(R.id.user_list);
        userList.setAdapter(userAdapter);
        userList.setOnItemClickListener(new UserListItemClickListener(this));
        EditText input = (EditText) view.findViewById(R.id.search_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                suggest(s.toString().trim());
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                search(v.getText().toString().trim());
                return true;
            }
        });
        return view;
    }

    private Task<PicUsersData> find(final String name) {
        // The token is read on the calling thread before the background call, so the request uses
        // the login state at the moment it is made.
        final String token = AuthManager.getInstance().getAccessToken();
        return Task.callInBackground(new Callable<PicUsersData>() {
            @Override
            public PicUsersData call() {
                return CollageApi.searchUsers(name, token);
            }
        });
    }

    /** Lists the users whose name matches what is typed so far. */
    void suggest(final String name) {
        query = name;
        viewFlipper.setDisplayedChild(0);
        searchAdapter.clear();
        // An empty name clears the list and sends nothing; because query is now empty, any reply
        // still pending is dropped.
        if (name.isEmpty()) return;
        searchAdapter.startLoading(name);
        find(name).continueWith(new Continuation<PicUsersData, Void>() {
            @Override
            public Void then(Task<PicUsersData> task) {
                // A reply for text that has since been replaced is dropped; for example, after
                // typing "an" and then "ann", a late "an" reply is ignored.
                if (!name.equals(query)) return null;
                searchAdapter.finishLoading(name);
                // On failure the list stays empty, though its loading state still ends.
                if (!task.isFaulted()) searchAdapter.setUsers(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Lists all the users found for the name. */
    void search(String name) {
        // Updating query here also makes any pending suggestion replies stale.
        query = name;
        userAdapter.startLoading(name);
        // Bolts continueWith runs on any outcome, so the second continuation runs even when the
        // first one fails.
        find(name).continueWith(new UsersLoadedContinuation(this), Task.UI_THREAD_EXECUTOR)
                .continueWith(new UserSearchLoadContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    void onUserSelected(SearchItemView searchItemView, PicUser user) {
        follow(user);
    }

    /**
     * Follows the user, or stops following; the lists then show the change.
     */
    void follow(final PicUser user) {
        // The query is captured now, so the refresh after the follow repeats the search that was
        // on screen when the follow began.
        final String name = query;
        searchAdapter.startLoading(name);
        userAdapter.startLoading(name);
        final Task<Void> followTask = Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                // Throwing here faults followTask; FollowUserContinuation is handed that task, and
                // the refresh below is skipped.
                if (!AuthManager.getInstance().isLoggedIn()) throw new AuthRequiredException();
                // The new state is the opposite of the user's current flag, so the same call
                // either follows or unfollows.
                CollageApi.setFollowing(AuthManager.getInstance().getAccessToken(), user.getId(), !user.isFollowing());
                return null;
            }
        });
        followTask.continueWith(new FollowUserContinuation(this, user, name), Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation<Object, Void>() {
                    @Override
                    public Void then(Task<Object> task) {
                        // This checks followTask itself rather than the previous continuation, so
                        // a failure in FollowUserContinuation does not stop the refresh.
                        if (!followTask.isFaulted()) {
                            // Refreshes whichever list is showing: the full results when child 1
                            // is displayed, otherwise the typed matches.
                            if (viewFlipper.getDisplayedChild() == 1) {
                                // search does not empty userAdapter itself, so the list is cleared
                                // here first.
                                userAdapter.clear();
                                search(name);
                            } else {
                                suggest(name);
                            }
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a pending user, a login result has nothing to resume.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK && pendingUser != null) {
            PicUser user = pendingUser;
            pendingUser = null;
            follow(user);
        }
    }
}
