/*
 * WebView client for the collage screen: once the page finishes loading, it hides the native
 * image, thumbnail and progress views so the WebView alone shows the collage, then hooks up the
 * fragment's touch listener.
 */
package com.garviria.android.piccollage.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CollagePageClient extends WebViewClient {

    final CollageShowFragment fragment;

    CollagePageClient(CollageShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (fragment.imageView.getVisibility() == View.VISIBLE) {
            fragment.imageView.setVisibility(View.INVISIBLE);
        }

        if (fragment.thumbnailView.getVisibility() == View.VISIBLE) {
            fragment.thumbnailView.setVisibility(View.INVISIBLE);
        }

        fragment.progressView.setVisibility(View.INVISIBLE);
        // The touch listener is attached only here, so taps reach the gesture detector only after
        // the page has loaded.
        fragment.webView.setOnTouchListener(fragment.touchListener);
    }
}
