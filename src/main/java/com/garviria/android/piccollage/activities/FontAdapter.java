/*
 * List adapter for Font items that shows each font's display name rendered in that font, and can
 * look up a font's position by its fontName.
 */
package com.garviria.android.piccollage.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garviria.android.piccollage.model.gson.Font;
import com.garviria.android.piccollage.view.FontManager;

import java.util.List;

class FontAdapter extends ArrayAdapter<Font> {

    public FontAdapter(Context context, int textViewResourceId, List<Font> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView != null) {
            view = (TextView) convertView;
        } else {
            view = (TextView) super.getView(position, convertView, parent);
        }
        // When FontManager returns null for a font, the row falls back to Typeface.DEFAULT so it
        // still shows readable text.
        Typeface itemTypeFace = FontManager.getTypeface(getContext(), getItem(position).fontName);
        view.setTypeface(itemTypeFace != null ? itemTypeFace : Typeface.DEFAULT);
        view.setText(getItem(position).displayName);
        return view;
    }

    /**
     * Linear scan returning the first position whose fontName equals the argument, or -1 if none
     * matches; e.g. with fonts [a, b, c], looking up b returns 1. equals is called on each item's
     * fontName, so items need a non-null fontName.
     */
    int indexOfFontName(String fontName) {
        int index = -1;
        for (int i = 0; i < this.getCount(); ++i) {
            if (getItem(i).fontName.equals(fontName)) {
                index = i;
                break;
            }
        }
        return index;
    }


}
