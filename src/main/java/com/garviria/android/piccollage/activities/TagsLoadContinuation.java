/*
 * Continuation for a tags load task: on failure it prints the error; on success it appends the
 * loaded tags to the fragment's adapter, refreshes the list, and stores the data on the tag group.
 */
package com.garviria.android.piccollage.activities;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.model.gson.TagsData;

class TagsLoadContinuation implements Continuation<TagsData, Void> {

    final TagsActivity.PlaceholderFragment fragment;

    TagsLoadContinuation(TagsActivity.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void then(Task<TagsData> task) {
        if (task.isFaulted()) {
            task.getError().printStackTrace();
        } else {

            TagsData tagsData = task.getResult();
            fragment.tagAdapter.addSearchTags(tagsData.getTagList());
            // Needed because addSearchTags does not notify the list by itself.
            fragment.tagAdapter.notifyDataSetChanged();

            fragment.tagGroup.setTagsData(tagsData);
        }
        return null;
    }
}
