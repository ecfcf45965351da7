package com.garviria.android.piccollage.view.fragments;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.model.gson.PicUsersData;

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
        // Clears first so results replace, not append to, earlier users.
        this.fragment.userAdapter.clear();
        this.fragment.userAdapter.setUsers(task.getResult());
        return null;
    }
}
