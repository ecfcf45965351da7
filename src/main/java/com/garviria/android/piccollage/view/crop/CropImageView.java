package com.garviria.android.piccollage.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image with a crop rectangle on it, in the image's pixels; a drag moves the rectangle and a
 * pinch resizes it, keeping its aspect; it stays inside the image.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint();
    private float lastX, lastY, lastSpan;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    /** Shows the image with the largest centred rectangle of the given aspect ratio. */
    public void setImage(Bitmap bitmap, float aspect) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        float width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspect);
        float height = width / aspect;
        cropRect.set((bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                (bitmap.getWidth() + width) / 2, (bitmap.getHeight() + height) / 2);
    }

    /** The chosen rectangle of the image, scaled to the given size. */
    public Bitmap getCroppedBitmap(int width, int height) {
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect source = new Rect();
        cropRect.round(source);
        new Canvas(cropped).drawBitmap(bitmap, source, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }

    /** From the image's pixels to the view: the image fitted in the view. */
    private Matrix imageMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setImageMatrix(imageMatrix());
        super.onDraw(canvas);
        RectF shown = new RectF(cropRect);
        imageMatrix().mapRect(shown);
        canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0, span = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == lifted) continue;
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        x /= count;
        y /= count;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) span += Math.hypot(event.getX(i) - x, event.getY(i) - y) / count;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (span > 0 && lastSpan > 0) {
                float scale = Math.min(span / lastSpan,
                        Math.min(bitmap.getWidth() / cropRect.width(), bitmap.getHeight() / cropRect.height()));
                scale = Math.max(scale, 1 / Math.min(cropRect.width(), cropRect.height()));
                Matrix resize = new Matrix();
                resize.setScale(scale, scale, cropRect.centerX(), cropRect.centerY());
                resize.mapRect(cropRect);
            }
            float[] delta = {x - lastX, y - lastY};
            Matrix inverse = new Matrix();
            imageMatrix().invert(inverse);
            inverse.mapVectors(delta);
            float dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, delta[0]));
            float dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, delta[1]));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
