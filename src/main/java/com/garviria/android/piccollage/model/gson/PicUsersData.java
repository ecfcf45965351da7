package com.garviria.android.piccollage.model.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of users, and whether more pages follow.
 */
public class PicUsersData {
    private List<PicUser> users;
    @SerializedName("has_more")
    private boolean hasMore;

    public List<PicUser> getUsers() {
        return users;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
