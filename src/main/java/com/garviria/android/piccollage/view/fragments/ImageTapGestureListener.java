/*
 * Single-tap handler for the collage WebView: it asks the WebView what lies under the tap and
 * either passes it to the fragment's photo tap listener or opens the current page URL in another
 * app. On ICE_CREAM_SANDWICH_MR1, a tap on an image other than the original collage image, or on
 * anything that is not a listened-for image, opens the page externally; on other versions only
 * image taps with a listener are consumed. The return value tells the gesture detector whether the
 * tap was consumed.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.garviria.android.piccollage.analytics.Analytics;

class ImageTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CollageShowFragment fragment;

    ImageTapGestureListener(CollageShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        boolean isHandled = false;
        WebView.HitTestResult result = fragment.webView.getHitTestResult();

        // A null hit result leaves the tap unhandled and logs nothing.
        if (result != null) {
            // this is an image.jpg or something similar. Count the current touch as handled.
            if (fragment.photoTapListener != null && result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    if (isOriginalImageUrl(result.getExtra())) {
                        isHandled = true;
                        // The listener is called with a null view and zero coordinates in every
                        // branch here.
                        fragment.photoTapListener.onPhotoTap(null, 0, 0);
                    } else {
                        openInBrowser();
                        isHandled = true;
                        Analytics.trackEvent("video", "collage show");
                    }
                } else {
                    isHandled = true;
                    fragment.photoTapListener.onPhotoTap(null, 0, 0);
                }
            } else {
                // The event is logged on every version, even where the tap is then left unhandled.
                Analytics.trackEvent("video", "collage show");
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    openInBrowser();
                    isHandled = true;
                }
            }
        }

        return isHandled;
    }

    private void openInBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the WebView's current page URL, not the tapped element's.
        intent.setData(Uri.parse(fragment.webView.getUrl()));
        fragment.startActivity(intent);
    }

    private boolean isOriginalImageUrl(String url) {
        // For IMAGE_TYPE hits the extra is the image's source URL, compared here with the photo's
        // original image URL.
        return fragment.webPhoto.getOriginalImageUrl().equals(url);
    }
}
