package com.garviria.android.piccollage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.garviria.android.piccollage.controller.TransformInput;

/**
 * A photo on the clip screen: placed by its centre, scale and rotation in the view. Its own
 * coordinates are centred on it, turned with it, and at its current scale.
 */
public class Scrap {
    private final Bitmap bitmap;
    private float x, y, scale = 1, rotation;

    public Scrap(Bitmap bitmap, float x, float y, float scale) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public float getRotation() {
        return rotation;
    }

    /** From the view to the scrap's own coordinates. */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-x, -y);
        matrix.postRotate(-rotation);
        return matrix;
    }

    /** From the scrap's own coordinates to the view. */
    public Matrix getInverseMatrix() {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        matrix.postTranslate(x, y);
        return matrix;
    }

    /** The scales a pinch may reach: {min, max}. */
    public float[] getTransformLimit() {
        return new float[]{0.25f, 8};
    }

    public boolean containsPoint(float viewX, float viewY) {
        float[] point = {viewX, viewY};
        getMatrix().mapPoints(point);
        return Math.abs(point[0]) <= bitmap.getWidth() * scale / 2 && Math.abs(point[1]) <= bitmap.getHeight() * scale / 2;
    }

    /** Keeps a point, in the scrap's own coordinates, on the scrap. */
    public void applyPoints(float[] point) {
        float halfWidth = bitmap.getWidth() * scale / 2, halfHeight = bitmap.getHeight() * scale / 2;
        point[0] = Math.max(-halfWidth, Math.min(halfWidth, point[0]));
        point[1] = Math.max(-halfHeight, Math.min(halfHeight, point[1]));
    }

    public void applyTransform(TransformInput transform) {
        x = transform.getX();
        y = transform.getY();
        scale = transform.getScale();
    }

    public void draw(Canvas canvas) {
        canvas.translate(x, y);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, null);
    }
}
