package com.garviria.android.piccollage.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Graph API list answer: the items under "data".
 */
public class ApiResponse<T> {
    @SerializedName("data")
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
