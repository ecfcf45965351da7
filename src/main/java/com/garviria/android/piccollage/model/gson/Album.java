package com.garviria.android.piccollage.model.gson;

/**
 * A cloud album: its title and how many photos it holds.
 */
public class Album {
    private String title;
    private int count;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
