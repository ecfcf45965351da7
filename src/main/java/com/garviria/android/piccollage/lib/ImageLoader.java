package com.garviria.android.piccollage.lib;

import android.widget.ImageView;

import com.androidquery.AQuery;

/**
 * Loads an image by URL.
 */
public class ImageLoader {
    private final String url;

    private ImageLoader(String url) {
        this.url = url;
    }

    public static ImageLoader load(String url) {
        return new ImageLoader(url);
    }

    public void into(ImageView view) {
        new AQuery(view).image(url, true, true);
    }
}
