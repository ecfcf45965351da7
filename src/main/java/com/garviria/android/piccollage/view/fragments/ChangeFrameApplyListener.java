/*
 * Applies the frame chosen with the seek bar. It hides the soft keyboard, then passes the
 * fragment's frame data for the bar's current progress to the fragment's frame listener.
 */
package com.garviria.android.piccollage.view.fragments;

import android.view.View;

import com.garviria.android.util.AppUtils;

class ChangeFrameApplyListener implements View.OnClickListener {
    final ChangeFrameDialogFragment fragment;

    ChangeFrameApplyListener(ChangeFrameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(this.fragment.getActivity(), this.fragment.contentView);
        this.fragment.frameListener.setFrame(this.fragment.getFrameData(this.fragment.seekBar.getProgress()));
    }
}
