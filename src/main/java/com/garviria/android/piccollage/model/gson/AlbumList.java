/*
 * Gson reads one page of cloud albums here, and has_next_page tells whether a further page can be
 * requested.
 */
package com.garviria.android.piccollage.model.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of cloud albums.
 */
public class AlbumList {
    private List<Album> list;
    @SerializedName("has_next_page")
    private boolean hasNextPage;

    public List<Album> getList() {
        return list;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }
}
