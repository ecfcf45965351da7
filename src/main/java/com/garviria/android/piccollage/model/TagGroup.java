package com.garviria.android.piccollage.model;

import com.garviria.android.piccollage.model.gson.TagsData;

/**
 * A group of search tags, by its id, with the tags once they are loaded.
 */
public class TagGroup {
    private final String id;
    private TagsData tagsData;

    public TagGroup(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTagsData(TagsData tagsData) {
        this.tagsData = tagsData;
    }
}
