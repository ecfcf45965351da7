/*
 * Handles a tap in the color picker: records the chosen ColorOption on the fragment, announces it
 * on the EventBus, and stores its color int in the fragment's arguments under "text_color".
 */
package com.garviria.android.piccollage.activities;

import android.view.View;
import android.widget.AdapterView;

import com.garviria.android.piccollage.controller.EventBus;
import com.garviria.android.piccollage.model.gson.ColorOption;

class ColorPickerItemClickListener implements AdapterView.OnItemClickListener {

    final TextActivity.ColorPickerFragment fragment;

    ColorPickerItemClickListener(TextActivity.ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Stored first because both the event and the argument write below read the stored option.
        fragment.selectedColorOption = fragment.colorAdapter.getItem(position);
        EventBus.getInstance()
                .post(new ColorSelectedEvent(fragment.selectedColorOption));
        // The fragment must have been given an arguments Bundle; otherwise getArguments() returns
        // null and this line throws.
        fragment.getArguments().putInt("text_color", fragment.selectedColorOption.getColor());
    }

}
