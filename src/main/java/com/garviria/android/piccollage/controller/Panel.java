package com.garviria.android.piccollage.controller;

import com.garviria.android.piccollage.view.PhotoItem;

/**
 * A layer of the collage, holding one photo.
 */
public class Panel {
    private final PhotoItem image;

    public Panel(PhotoItem image) {
        this.image = image;
    }

    public PhotoItem getImage() {
        return image;
    }
}
