/*
 * Callable that fetches the TagsData for the fragment's tag group id from the fragment's
 * tagsService, returning whatever the service returns.
 */
package com.garviria.android.piccollage.activities;

import com.garviria.android.piccollage.model.gson.TagsData;

import java.util.concurrent.Callable;

class TagsLoadCallable implements Callable<TagsData> {

    final TagsActivity.PlaceholderFragment fragment;

    TagsLoadCallable(TagsActivity.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public TagsData call() {
        // The fragment's fields are read when call() runs, not at construction.
        return fragment.tagsService.getCollageTags(fragment.tagGroup.getId());
    }
}
