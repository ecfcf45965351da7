/*
 * Shares the previous task's file to the caption destination. The text is the caption followed by
 * a "#piccollage" tag, and the helper's share task is returned so the chain can continue on it.
 */
package com.garviria.android.piccollage.view.fragments;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.controller.ImageShareHelper;

import java.io.File;

class ShareWithCaptionContinuation implements Continuation {
    final ShareMenuFragment fragment;
    final String caption;

    ShareWithCaptionContinuation(ShareMenuFragment fragment, String caption) {
        this.fragment = fragment;
        this.caption = caption;
    }

    @Override
    public Object then(Task task) {
        return shareWithCaption(task);
    }

    public Task<Void> shareWithCaption(Task<File> task) {
        ImageShareHelper shareHelper = new ImageShareHelper(this.fragment.getSherlockActivity());
        StringBuilder sb = new StringBuilder();
        // A caption of "Beach day" gives "Beach day #piccollage". A null or empty caption gives
        // just "#piccollage", with no leading space.
        if (!TextUtils.isEmpty(this.caption)) {
            sb.append(this.caption).append(" ");
        }
        sb.append("#piccollage");
        // Always the caption destination; the file comes from the previous task's result.
        return shareHelper.shareImage(ShareMenuFragment.resolveRenameDestination(this.fragment, ShareMenuFragment.DESTINATION_CAPTION), task.getResult(), null, sb.toString());
    }
}
