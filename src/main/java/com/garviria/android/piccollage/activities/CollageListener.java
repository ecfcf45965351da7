package com.garviria.android.piccollage.activities;

import com.garviria.android.piccollage.model.gson.WebPhoto;

/**
 * What a collage screen is told: a like was answered, or an echo of a collage is to be made.
 */
interface CollageListener {
    void onLikeCallback(String collageId);

    void openCollageEditor(WebPhoto collage, String echoSource, String collageJson);
}
