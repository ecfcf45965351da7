/*
 * Gson target for a JSON object whose "tags" array becomes this list, left null when the key is
 * absent.
 */
package com.garviria.android.piccollage.model.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsData {
    @SerializedName("tags")
    private List<SearchTag> tagList;

    public List<SearchTag> getTagList() {
        return tagList;
    }
}
