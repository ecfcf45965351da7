/*
 * Opens a sticker link in a browser. It records the click with the adapter's selected id, reads
 * the URL from the clicked view's tag, and starts an ACTION_VIEW intent only when URLUtil accepts
 * the URL as valid.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import com.garviria.android.piccollage.analytics.Analytics;

class StickerLinkClickListener implements View.OnClickListener {
    final StickerBundleFragment fragment;

    StickerLinkClickListener(StickerBundleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Tracking comes before validation, so clicks on invalid links are counted too. The tag
        // must be a String or null, or the cast fails.
        Analytics.trackStickerLinkClick(this.fragment.adapter.getSelectedId());
        String url = (String) view.getTag();
        if (URLUtil.isValidUrl(url)) {
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
            launchBrowser.setData(Uri.parse(url));
            this.fragment.startActivity(launchBrowser);
        }
    }
}
