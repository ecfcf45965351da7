/*
 * Holds a photo's bitmap and pose, and builds the matrix from the photo's centred own coordinates
 * to the canvas. Drawing, hit testing and the overlap check all use that pose. A caller sets a
 * passing transform with applyTransform, and commit folds it into the pose. applyTransform, commit
 * and getMatrix share the object's lock, so a reader sees transform and translate as they were set
 * together.
 */
package com.garviria.android.piccollage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garviria.android.piccollage.controller.PhotoConstants;

/**
 * One photo on the collage canvas: its bitmap and its pose (centre, scale, rotation in degrees),
 * in canvas coordinates. An animation lays a passing transform over the pose: a matrix applied
 * in the photo's own frame, then a translation on the canvas.
 */
public class PhotoItem {
    private Bitmap bitmap;
    private float centerX, centerY, scale = 1, rotation;
    private int groupId = -1;
    private int zOrder;
    private int alpha = PhotoConstants.OPAQUE_ALPHA;
    private boolean fixed, animating, busy, highlighted;
    private final Matrix transform = new Matrix();
    private final Matrix translate = new Matrix();
    /**
     * The filter flag smooths the bitmap when it is drawn scaled or turned.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PhotoItem(Bitmap bitmap, float centerX, float centerY) {
        this.bitmap = bitmap;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Gives the photo another bitmap, keeping its pose. */
    public void setBitmap(Bitmap bitmap) {
        // Sizes come from the bitmap, so with a bitmap of another size the same scale gives
        // another size on the canvas.
        this.bitmap = bitmap;
    }

    public float getBaseWidth() {
        return bitmap.getWidth();
    }

    public float getBaseHeight() {
        return bitmap.getHeight();
    }

    /** The width before scaling. */
    public float getWidth() {
        return bitmap.getWidth();
    }

    public float getHeight() {
        return bitmap.getHeight();
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getScale() {
        return scale;
    }

    public float getRotationDegrees() {
        return rotation;
    }

    public float getRotationRadians() {
        return (float) Math.toRadians(rotation);
    }

    public void setPose(float centerX, float centerY, float scale, float rotation) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.rotation = rotation;
    }

    public void moveBy(float dx, float dy) {
        centerX += dx;
        centerY += dy;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getZOrder() {
        return zOrder;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    /** A fixed photo cannot be deleted. */
    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Lays a passing transform over the pose; null clears that part.
     */
    public synchronized void applyTransform(Matrix matrix, Matrix translateMatrix) {
        // Matrix.set copies the values, so later changes to the caller's matrices do not reach the
        // photo.
        if (matrix == null) transform.reset(); else transform.set(matrix);
        if (translateMatrix == null) translate.reset(); else translate.set(translateMatrix);
    }

    /**
     * Takes the passing transform into the pose.
     */
    public synchronized void commit() {
        // The new centre is the own-coordinate origin mapped through the full matrix, passing
        // canvas translation included.
        float[] center = {0, 0};
        getMatrix().mapPoints(center);
        float[] unit = {1, 0};
        // mapVectors ignores translation, so the unit x axis shows only the transform's scale and
        // turn. A transform of scale 2 then 90 degrees maps (1, 0) to (0, 2), which multiplies the
        // scale by 2 and adds 90 degrees.
        transform.mapVectors(unit);
        scale *= (float) Math.hypot(unit[0], unit[1]);
        rotation += (float) Math.toDegrees(Math.atan2(unit[1], unit[0]));
        centerX = center[0];
        centerY = center[1];
        // Cleared last, after both reads have used the old transform.
        applyTransform(null, null);
    }

    /**
     * Maps the photo's own coordinates, centred on (0, 0), to the canvas.
     */
    public synchronized Matrix getMatrix() {
        // The order is the passing transform in the photo's own frame, then scale, rotation and
        // the move to the centre, then the canvas translation.
        Matrix matrix = new Matrix(transform);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(centerX, centerY);
        matrix.postConcat(translate);
        return matrix;
    }

    public boolean containsPoint(float x, float y) {
        Matrix inverse = new Matrix();
        getMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The inverse has already undone the scale, so the bounds are half the unscaled size. At
        // scale 2, a photo 100 wide reaches 50 own units, or 100 canvas pixels, from its centre
        // along its own x axis.
        return Math.abs(point[0]) <= getWidth() / 2 && Math.abs(point[1]) <= getHeight() / 2;
    }

    /**
     * The gap between the circles that fit inside the two photos; below 0 they overlap.
     */
    public float distanceTo(PhotoItem other) {
        // Uses the pose only, not a passing transform. Two 100 by 200 photos at scale 1 with
        // centres 80 apart give 80 - 50 - 50 = -20, an overlap.
        float centers = (float) Math.hypot(centerX - other.centerX, centerY - other.centerY);
        return centers - innerRadius() - other.innerRadius();
    }

    private float innerRadius() {
        return Math.min(getWidth(), getHeight()) * scale / 2;
    }

    public void draw(Canvas canvas) {
        Matrix matrix = getMatrix();
        // drawBitmap puts the bitmap's corner at the origin, so shifting by half the size centres
        // it on (0, 0) of the photo's own coordinates.
        matrix.preTranslate(-getWidth() / 2, -getHeight() / 2);
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, matrix, paint);
        if (highlighted) {
            Paint border = new Paint();
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(6);
            border.setColor(Color.RED);
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            // mapRect gives the axis-aligned bounds of the turned bitmap, so a rotated photo gets
            // an upright box drawn around it.
            matrix.mapRect(rect);
            canvas.drawRect(rect, border);
        }
    }
}
