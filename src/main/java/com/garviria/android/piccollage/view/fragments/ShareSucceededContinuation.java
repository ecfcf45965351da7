/*
 * Closes the share screen after a share. It records a success, posts a SHARE_OR_SAVE event and, if
 * the activity is still valid, returns the caption and a ShareAction to the caller before
 * finishing. The action is ACTION_POST_TO_PICCOLLAGE when any target is a CbAuthenticator, and
 * ACTION_SHARE_TO_SOCIAL otherwise.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.auth.providers.Authenticator;
import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.auth.providers.FacebookAuthenticator;
import com.garviria.android.piccollage.controller.CollageEvent;
import com.garviria.android.piccollage.controller.CollageEventType;
import com.garviria.android.piccollage.controller.EventBus;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.util.AppUtils;

class ShareSucceededContinuation implements Continuation {
    final ShareMenuFragment fragment;
    final String caption;
    final Authenticator[] shareTargets;

    ShareSucceededContinuation(ShareMenuFragment fragment, String caption, Authenticator[] shareTargets) {
        this.fragment = fragment;
        this.caption = caption;
        this.shareTargets = shareTargets;
    }

    @Override
    public Object then(Task task) {
        return onShareSucceeded(task);
    }

    /**
     * The task is never examined. Tracking and the event post come before the validity check, so
     * they run even when the activity is gone.
     */
    public Void onShareSucceeded(Task<Void> task) {
        boolean cb = false;
        Analytics.trackShareResult("succeeded");
        EventBus.getInstance().post(new CollageEvent(CollageEventType.SHARE_OR_SAVE));
        if (AppUtils.isActivityValid(this.fragment.getActivity())) {
            Bundle extras = new Bundle();
            extras.putString("extra_caption", this.caption);
            // Every target is visited, so a share to both kinds tracks both, and cb stays true
            // once set. For example, targets [FacebookAuthenticator, CbAuthenticator] track a
            // Facebook share and a cb share, and select ACTION_POST_TO_PICCOLLAGE.
            for (Authenticator target : this.shareTargets) {
                if (target instanceof CbAuthenticator) {
                    cb = true;
                    Analytics.trackPicCollageShare();
                    Analytics.trackShareTarget("cb");
                }
                if (target instanceof FacebookAuthenticator) {
                    Analytics.trackFacebookShare();
                    Analytics.trackShareTarget("facebook");
                }
            }
            extras.putSerializable("extra_share_action", cb ? ShareAction.ACTION_POST_TO_PICCOLLAGE : ShareAction.ACTION_SHARE_TO_SOCIAL);
            Intent result = new Intent();
            result.putExtras(extras);
            // The caller receives the caption and share action.
            this.fragment.getActivity().setResult(Activity.RESULT_OK, result);
            this.fragment.getActivity().finish();
        }
        return null;
    }
}
