/*
 * A collage text item: each setter stores its value and then runs the optional onChange callback,
 * so a listener sees every edit after it happens. toBitmap renders the current words, font, colour
 * and outline onto a bitmap trimmed to the text.
 */
package com.garviria.android.piccollage.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.garviria.android.piccollage.view.FontManager;

import java.io.Serializable;

/**
 * A text item of a collage: its words, colour, font and whether it has an outline.
 */
public class TextModel implements Serializable {
    private String string;
    private int color = Color.BLACK;
    private String fontName = "cooper_becker_poster_black.ttf";
    private boolean outline;
    /**
     * Transient, so it is left out of serialization and is null after a model is read back until
     * setOnChange is called again.
     */
    private transient Runnable onChange;

    public TextModel(String string) {
        this.string = string;
    }

    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * The null check lets setters run before any listener is attached.
     */
    private void changed() {
        if (onChange != null) onChange.run();
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
        changed();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        changed();
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
        changed();
    }

    public boolean hasOutline() {
        return outline;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
        changed();
    }

    /** White around black text, black around any other. */
    public int getOutlineColor() {
        return color == Color.BLACK ? Color.WHITE : Color.BLACK;
    }

    /** The text drawn on a clear bitmap that just holds it. */
    public Bitmap toBitmap(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = FontManager.getTypeface(context, fontName);
        // When FontManager gives no typeface for the name, the default typeface is used; text is
        // always laid out at size 64.
        paint.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        paint.setTextSize(64);
        Rect bounds = new Rect();
        // The bounds are measured from the baseline origin, so top is negative for letters rising
        // above it.
        paint.getTextBounds(string, 0, string.length(), bounds);
        // 8 pixels of padding on each side; Math.max keeps both sizes at least 1, since
        // createBitmap refuses a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width() + 16), Math.max(1, bounds.height() + 16), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the measured box so its left and top sit at 8; bounds top of -46 puts the
        // baseline at y 54.
        float x = 8 - bounds.left, y = 8 - bounds.top;
        // The stroke is drawn first and the fill over it; a stroke of width 6 reaches 3 pixels
        // outside the glyphs, which fits in the padding.
        if (outline) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(getOutlineColor());
            canvas.drawText(string, x, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawText(string, x, y, paint);
        return bitmap;
    }
}
