/*
 * A text field whose caption drops surrounding whitespace, so blank input reads as empty.
 */
package com.garviria.android.piccollage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The caption typed for a collage.
 */
public class CaptionEditor extends EditText {
    /**
     * This constructor is the one used when the view is inflated from layout XML.
     */
    public CaptionEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCaption() {
        return getText().toString().trim();
    }
}
