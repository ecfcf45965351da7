/*
 * Shares the file produced by the previous task through ImageShareHelper. The destination is
 * resolved from the share type, and the caption is passed unchanged. It returns the helper's task,
 * so the chain continues only after the share.
 */
package com.garviria.android.piccollage.view.fragments;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.controller.ImageShareHelper;

import java.io.File;

class ShareToSocialContinuation implements Continuation {
    final String caption;
    final ShareMenuFragment fragment;
    final int shareType;

    ShareToSocialContinuation(ShareMenuFragment fragment, int shareType, String caption) {
        this.fragment = fragment;
        this.shareType = shareType;
        this.caption = caption;
    }

    @Override
    public Object then(Task task) {
        return shareToSocial(task);
    }

    public Task<Void> shareToSocial(Task<File> task) {
        // Unlike the caption variant, the caption goes in the third argument and the fourth is
        // null.
        return new ImageShareHelper(this.fragment.getSherlockActivity()).shareImage(ShareMenuFragment.resolveRenameDestination(this.fragment, this.shareType), task.getResult(), this.caption, null);
    }
}
