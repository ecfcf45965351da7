/*
 * Lists album items, one inflated row each, filling in the title and a count joined to a singular
 * or plural word.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garviria.android.piccollage.model.gson.Album;
import com.garviria.picsearch.google.R;

/**
 * The cloud albums, each with its title and photo count.
 */
public class AlbumAdapter extends ArrayAdapter<Album> {
    public AlbumAdapter(Context context) {
        super(context, R.layout.album_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in place instead of being inflated again.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.album_item, parent, false);
        // The count is joined directly to the string, and a count of exactly 1 picks the singular
        // resource.
        Album album = getItem(position);
        ((TextView) view.findViewById(R.id.textview_album_title)).setText(album.getTitle());
        ((TextView) view.findViewById(R.id.textview_album_count)).setText(album.getCount()
                + getContext().getString(album.getCount() == 1 ? R.string.photo : R.string.photos));
        return view;
    }
}
