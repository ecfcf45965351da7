package com.garviria.android.piccollage.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * A sticker of a bundle: its image and thumbnail, as paths inside the bundle's folder.
 */
public class Sticker {
    @SerializedName("img")
    private String imgSubpath;
    @SerializedName("thumbnail")
    private String thumbnailSubpath;

    public String getImgSubpath() {
        return imgSubpath;
    }

    public String getThumbnailSubpath() {
        return thumbnailSubpath;
    }
}
