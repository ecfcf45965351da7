/*
 * Relays a WebView's load progress to the activity's progress indicator and hides its progress bar
 * when loading completes.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {

    final BaseWebActivity activity;

    WebProgressChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // WebView reports 0 to 100 while setSupportProgress takes 0 to 10000, so progress is
        // scaled by 100; e.g. 45 becomes 4500.
        activity.setSupportProgress(newProgress * 100);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
