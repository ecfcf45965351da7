/*
 * Dialog button listener that calls the profile fragment's logout with true on any button click.
 */
package com.garviria.android.piccollage.activities;

import android.content.DialogInterface;

class ProfileLogoutListener implements DialogInterface.OnClickListener {
    final PicProfileFragment fragment;

    ProfileLogoutListener(PicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.logout(true);
    }
}
