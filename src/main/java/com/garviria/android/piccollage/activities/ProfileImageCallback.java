/*
 * Image load callback for the profile picture. An HTTP 200 status with a non-null bitmap shows
 * that bitmap, and anything else shows the default profile drawable.
 */
package com.garviria.android.piccollage.activities;

import android.graphics.Bitmap;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.garviria.picsearch.google.R;

import org.apache.http.HttpStatus;

class ProfileImageCallback extends AjaxCallback<Bitmap> {
    final PicProfileFragment fragment;

    ProfileImageCallback(PicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(String url, Bitmap object, AjaxStatus status) {
        setProfileImage(url, object, status);
    }

    private void setProfileImage(String url, Bitmap object, AjaxStatus status) {
        // A 200 status alone is not enough. A null bitmap with a 200 status also falls back to the
        // default image.
        if (status.getCode() == HttpStatus.SC_OK && object != null) {
            fragment.profileImage.setImageBitmap(object);
        } else {
            fragment.profileImage.setImageResource(R.drawable.im_default_profilepic);
        }
    }
}
