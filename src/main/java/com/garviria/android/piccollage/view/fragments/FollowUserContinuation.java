/*
 * Handles the end of a follow action on a searched user. On failure it starts the login screen if
 * the error is an AuthRequiredException, and shows a generic error toast otherwise. In both
 * failure cases it tells the search adapter and the user adapter that loading for the query has
 * finished. A task that succeeds changes nothing.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Intent;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.auth.AuthRequiredException;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class FollowUserContinuation implements Continuation {
    final SearchUserFragment fragment;
    final PicUser user;
    final String query;

    FollowUserContinuation(SearchUserFragment fragment, PicUser user, String query) {
        this.fragment = fragment;
        this.user = user;
        this.query = query;
    }

    @Override
    public Object then(Task task) {
        return onUserActionCompleted(task);
    }

    public Void onUserActionCompleted(Task<Void> task) {
        if (task.isFaulted()) {
            // Remembers the user so the follow can be retried after login returns.
            if (task.getError() instanceof AuthRequiredException) {
                this.fragment.pendingUser = this.user;
                Intent intent = new Intent(this.fragment.getActivity(), PicLoginActivity.class);
                intent.putExtra("from", "collage search user");
                // Login starts for result with REQUEST_LOGIN, so the fragment gets the outcome
                // back; the "from" extra labels where the login came from.
                this.fragment.startActivityForResult(intent, SearchUserFragment.REQUEST_LOGIN);
            } else {
                AppUtils.showToast(this.fragment.getActivity(), R.string.an_error_occurred, Toast.LENGTH_LONG);
            }
            // Both adapters use the query captured when this continuation was built, not any later
            // one.
            this.fragment.searchAdapter.finishLoading(this.query);
            this.fragment.userAdapter.finishLoading(this.query);
        }
        return null;
    }
}
