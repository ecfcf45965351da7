/*
 * Holds one collage as Gson reads it from the server's JSON, with the snake_case keys mapped to
 * fields by SerializedName. After parsing, only the caption, the like count and the liked state
 * can change, and toggleIsLiked keeps the last two in step. Identity rests on the id alone, so
 * equals and hashCode ignore every other field.
 */
package com.garviria.android.piccollage.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * A collage as the server lists it: its creator, its image URLs and its likes.
 */
public class WebPhoto {
    private String id;
    private String caption;
    private PicUser user;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("medium_image_url")
    private String mediumImageUrl;
    @SerializedName("large_image_url")
    private String largeImageUrl;
    @SerializedName("original_image_url")
    private String originalImageUrl;
    @SerializedName("like_num")
    private int likeNum;
    @SerializedName("is_liked")
    private boolean isLiked;

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getThumbnailImageUrl() {
        return thumbnailUrl;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public PicUser getUser() {
        return user;
    }

    public String getMediumImageUrl() {
        return mediumImageUrl;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * Flips the like and moves the count with it.
     */
    public void toggleIsLiked() {
        isLiked = !isLiked;
        // The count follows the new state: liked false with 5 likes becomes true with 6, and
        // toggling again gives false with 5.
        likeNum += isLiked ? 1 : -1;
    }

    /**
     * Two photos are the same collage when their ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        // Likes, caption and URLs play no part, so a copy refreshed from the server matches the
        // old one in sets and lists.
        return o instanceof WebPhoto && id != null && id.equals(((WebPhoto) o).id);
    }

    @Override
    public int hashCode() {
        // Kept in line with equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
