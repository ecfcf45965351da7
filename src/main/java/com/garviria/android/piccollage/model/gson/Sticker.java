package com.garviria.android.piccollage.model.gson;

/**
 * A sticker of an unpacked bundle: the files of its image and thumbnail.
 */
public class Sticker {
    private final String imgSubpath;
    private final String thumbnailSubpath;

    public Sticker(String imgSubpath, String thumbnailSubpath) {
        this.imgSubpath = imgSubpath;
        this.thumbnailSubpath = thumbnailSubpath;
    }

    public String getImgSubpath() {
        return imgSubpath;
    }

    public String getThumbnailSubpath() {
        return thumbnailSubpath;
    }
}
