/*
 * Puts loaded users into the fragment's user adapter. The adapter is always cleared first. On
 * failure, loading is finished for the fragment's current query and a short error toast appears;
 * otherwise the task's PicUsersData becomes the adapter's users.
 */
package com.garviria.android.piccollage.view.fragments;

import bolts.Continuation;
import bolts.Task;

import android.widget.Toast;

import com.garviria.android.piccollage.model.gson.PicUsersData;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class UsersLoadedContinuation implements Continuation {
    final SearchUserFragment fragment;

    UsersLoadedContinuation(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object then(Task task) {
        return onUsersLoaded(task);
    }

    public Void onUsersLoaded(Task<PicUsersData> task) {
        // Because the clear comes before the branch, a failed load leaves the list empty instead
        // of showing earlier users.
        this.fragment.userAdapter.clear();
        if (task.isFaulted()) {
            this.fragment.userAdapter.finishLoading(this.fragment.query);
            AppUtils.showToast(this.fragment.getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT);
        } else {
            this.fragment.userAdapter.setUsers(task.getResult());
        }
        return null;
    }
}
