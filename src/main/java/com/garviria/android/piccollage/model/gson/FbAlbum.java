package com.garviria.android.piccollage.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * A Facebook album; its cover is first the cover photo's id, then the URL made from it.
 */
public class FbAlbum {
    private String id;
    private String name;
    private int count;
    @SerializedName("cover_photo")
    private String coverPhotoUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }
}
