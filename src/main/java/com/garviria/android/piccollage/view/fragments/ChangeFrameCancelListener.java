/*
 * Cancels a frame change. It hides the soft keyboard and passes the fragment's originalFrame value
 * back to its frame listener, so the frame held before editing is set again.
 */
package com.garviria.android.piccollage.view.fragments;

import android.view.View;

import com.garviria.android.util.AppUtils;

class ChangeFrameCancelListener implements View.OnClickListener {
    final ChangeFrameDialogFragment fragment;

    ChangeFrameCancelListener(ChangeFrameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.fragment.getActivity(), this.fragment.contentView);
        this.fragment.frameListener.setFrame(this.fragment.originalFrame);
    }
}
