/*
 * Continuation run after a profile login check. A LoginRequiredException sends the user to the
 * login screen with request code 103. Any other fault, or a cancellation with no error, shows a
 * long error toast.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.auth.LoginRequiredException;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.picsearch.google.R;

class LoginRedirectContinuation implements Continuation<Void, Void> {
    final PicProfileFragment fragment;

    LoginRedirectContinuation(PicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        return onLoginCheckComplete(task);
    }

    private Void onLoginCheckComplete(Task<Void> task) {
        if (task.isFaulted() || task.isCancelled()) {
            Exception e = task.getError();
            if (e instanceof LoginRequiredException) {
                Intent intent = new Intent(fragment.getActivity(), PicLoginActivity.class);
                intent.putExtra("from", "other_profile");
                fragment.getActivity().startActivityForResult(intent, 103);
            } else {
                AppUtils.showToast(fragment.getActivity(), R.string.an_error_occurred, Toast.LENGTH_LONG);
            }
        }
        // The fragment's views are refreshed after a redirect or toast as well, not only on
        // success.
        fragment.refreshViews();
        return null;
    }
}
