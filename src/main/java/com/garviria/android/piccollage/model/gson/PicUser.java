/*
 * A collage-server user read from JSON by Gson and passed between screens as a Parcelable.
 * Equality and hash depend only on the id, so a user fetched again with new counts still matches
 * the earlier object in lists and sets. writeToParcel and CREATOR must handle the same fields in
 * the same order.
 */
package com.garviria.android.piccollage.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user of the collage server; screens pass it to each other as the "user" extra.
 */
public class PicUser implements Parcelable {
    private String id;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("profile_image_url")
    private String profileImageUrl;
    @SerializedName("collages_count")
    private int collagesCount;
    @SerializedName("followers_count")
    private int followersCount;
    @SerializedName("followings_count")
    private int followingsCount;
    @SerializedName("is_following")
    private boolean isFollowing;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public int getCollagesCount() {
        return collagesCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingsCount() {
        return followingsCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    @Override
    public boolean equals(Object o) {
        // Counts, names and the following flag are ignored; only matching non-null ids make two
        // users equal.
        return o instanceof PicUser && id != null && id.equals(((PicUser) o).id);
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal users hash alike.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order createFromParcel reads back; adding a field means
        // changing both.
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(profileImageUrl);
        dest.writeInt(collagesCount);
        dest.writeInt(followersCount);
        dest.writeInt(followingsCount);
        // The boolean travels as an int, 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(isFollowing ? 1 : 0);
    }

    public static final Creator<PicUser> CREATOR = new Creator<PicUser>() {
        @Override
        public PicUser createFromParcel(Parcel in) {
            PicUser user = new PicUser();
            user.id = in.readString();
            user.displayName = in.readString();
            user.profileImageUrl = in.readString();
            user.collagesCount = in.readInt();
            user.followersCount = in.readInt();
            user.followingsCount = in.readInt();
            user.isFollowing = in.readInt() != 0;
            return user;
        }

        @Override
        public PicUser[] newArray(int size) {
            return new PicUser[size];
        }
    };
}
