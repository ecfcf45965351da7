package com.garviria.android.piccollage.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame: the slots that the collage's photos are placed in.
 */
public class CollageModel {
    private final List<ItemModel> items = new ArrayList<>();

    public void addModel(ItemModel model) {
        items.add(model);
    }

    public List<ItemModel> getModels() {
        return items;
    }

    /** The slot of a group id, or null. */
    public ItemModel findModel(int groupId) {
        for (ItemModel item : items) {
            if (item.getId() == groupId) return item;
        }
        return null;
    }
}
