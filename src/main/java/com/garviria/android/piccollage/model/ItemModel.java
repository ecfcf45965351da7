package com.garviria.android.piccollage.model;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A slot of a frame: its place as fractions of the canvas, and its rotation.
 */
public class ItemModel {
    private final int id;
    private final float x, y, width, height, rotation;

    public ItemModel(int id, float x, float y, float width, float height, float rotation) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public int getId() {
        return id;
    }

    public float getRotation() {
        return rotation;
    }

    /**
     * The slot on a canvas of the given size; mapped to the view by the canvas matrix when asked.
     */
    public RectF getBounds(int canvasWidth, int canvasHeight, Matrix canvasMatrix, boolean inCanvas) {
        RectF bounds = new RectF(x * canvasWidth, y * canvasHeight, (x + width) * canvasWidth, (y + height) * canvasHeight);
        if (!inCanvas && canvasMatrix != null) canvasMatrix.mapRect(bounds);
        return bounds;
    }
}
