/*
 * Tracks the collage's photo layers, each wrapped in a Panel and sorted by zOrder after every add.
 * All methods synchronize on the controller, so bringToFront's inner remove and add run as one
 * step.
 */
package com.garviria.android.piccollage.controller;

import com.garviria.android.piccollage.view.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The layers of the collage, kept in z-order, lowest first.
 */
public class CollageController {
    private final List<Panel> panels = new ArrayList<>();
    private final ZOrderComparator zOrder = new ZOrderComparator(this);

    public synchronized void add(PhotoItem item) {
        int top = 0;
        // New items go above the highest layer, e.g. orders 0 and 2 give 3; an empty collage
        // starts at 0.
        for (Panel panel : panels) top = Math.max(top, panel.getImage().getZOrder() + 1);
        item.setZOrder(top);
        panels.add(new Panel(item));
        Collections.sort(panels, zOrder);
    }

    public synchronized void remove(PhotoItem item) {
        for (int i = 0; i < panels.size(); i++) {
            // Matches by identity; i-- revisits the shifted slot so adjacent duplicates are all
            // removed.
            if (panels.get(i).getImage() == item) panels.remove(i--);
        }
    }

    public synchronized void bringToFront(PhotoItem item) {
        remove(item);
        add(item);
    }

    /** The photos, lowest layer first. */
    public synchronized List<PhotoItem> getItems() {
        List<PhotoItem> items = new ArrayList<>();
        for (Panel panel : panels) items.add(panel.getImage());
        return items;
    }
}
