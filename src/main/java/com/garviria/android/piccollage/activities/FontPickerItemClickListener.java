/*
 * Handles a tap in the font picker: posts a FontSelectedEvent with the tapped font's name on the
 * EventBus and stores that name in the fragment's arguments under "text_font".
 */
package com.garviria.android.piccollage.activities;

import android.view.View;
import android.widget.AdapterView;

import com.garviria.android.piccollage.controller.EventBus;
import com.garviria.android.piccollage.model.gson.Font;

class FontPickerItemClickListener implements AdapterView.OnItemClickListener {

    final TextActivity.FontPickerFragment fragment;

    FontPickerItemClickListener(TextActivity.FontPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Font font = fragment.fontAdapter.getItem(position);
        String fontName = font.fontName;
        EventBus.getInstance().post(new FontSelectedEvent(fontName));
        // The fragment must have an arguments Bundle; getArguments() returns null otherwise and
        // this line throws.
        fragment.getArguments().putString("text_font", fontName);
    }

}
