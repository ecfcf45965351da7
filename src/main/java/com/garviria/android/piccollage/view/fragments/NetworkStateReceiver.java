/*
 * Broadcast receiver that shows the echoes list's offline banner when AppUtils reports no network
 * and hides it otherwise. Until the fragment has a banner view, broadcasts change nothing.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garviria.android.util.AppUtils;

class NetworkStateReceiver extends BroadcastReceiver {

    final EchoesListFragment fragment;

    NetworkStateReceiver(EchoesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.offlineBanner != null) {
            if (AppUtils.isNetworkAvailable(context)) {
                fragment.offlineBanner.setVisibility(View.GONE);
            } else {
                fragment.offlineBanner.setVisibility(View.VISIBLE);
            }
        }
    }
}
