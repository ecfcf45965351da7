/*
 * List adapter that shows each ColorOption as a blank checkable cell filled with that option's
 * color.
 */
package com.garviria.android.piccollage.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.garviria.android.piccollage.model.gson.ColorOption;

import java.util.List;

class ColorOptionAdapter extends ArrayAdapter<ColorOption> {

    /**
     * textViewResourceId must inflate to a CheckedTextView, since getView casts every row to that
     * type.
     */
    public ColorOptionAdapter(Context context, int textViewResourceId, List<ColorOption> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorOption colorOption = getItem(position);
        int colorOptionColor = colorOption.getColor();
        CheckedTextView view;
        // A fresh row comes from ArrayAdapter's default inflation, which fills in item text, so
        // that text is cleared and only the color shows; a recycled row had its text cleared when
        // it was first made.
        if (convertView == null) {
            view = (CheckedTextView) super.getView(position, convertView, parent);
            view.setText("");
        } else {
            view = (CheckedTextView) convertView;
        }
        // Set on every call, for new and recycled rows alike, so a reused row never keeps the
        // previous position's color.
        view.setBackgroundColor(colorOptionColor);
        return view;
    }

}
