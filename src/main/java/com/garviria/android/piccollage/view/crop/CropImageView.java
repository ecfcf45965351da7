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
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.garviria.android.piccollage.controller.GestureTarget;
import com.garviria.android.piccollage.controller.TouchGestureHandler;
import com.garviria.android.piccollage.controller.TouchInput;
import com.garviria.android.piccollage.controller.TransformInput;

/**
 * An image with a crop rectangle on it, in the image's pixels; a drag moves the rectangle and a
 * pinch resizes it, keeping its aspect; it stays inside the image.
 */
public class CropImageView extends ImageView implements GestureTarget<RectF> {
    private Bitmap bitmap;
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint();
    private final RectF startRect = new RectF();
    private final TouchGestureHandler<RectF> gestures;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new TouchGestureHandler<>(this, ViewConfiguration.get(context));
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
        return gestures.handleTouch(event);
    }

    @Override
    public RectF selectScrapAt(TouchInput touch) {
        return bitmap == null ? null : cropRect;
    }

    /** A gesture starts from the rectangle as it is, and may grow it to fill the image. */
    @Override
    public void prepareTransform(RectF rect, TransformInput input) {
        startRect.set(rect);
        float[] limit = {1 / Math.min(rect.width(), rect.height()),
                Math.min(bitmap.getWidth() / rect.width(), bitmap.getHeight() / rect.height())};
        input.setTransform(0, 0, true, 1, false, 1, 1, true, limit);
    }

    @Override
    public void setPositionAndScale(RectF rect, TransformInput transform, TouchInput touch) {
        Matrix resize = new Matrix();
        resize.setScale(transform.getScale(), transform.getScale(), startRect.centerX(), startRect.centerY());
        resize.mapRect(rect, startRect);
        float[] delta = {transform.getX(), transform.getY()};
        Matrix inverse = new Matrix();
        imageMatrix().invert(inverse);
        inverse.mapVectors(delta);
        rect.offset(Math.max(-rect.left, Math.min(bitmap.getWidth() - rect.right, delta[0])),
                Math.max(-rect.top, Math.min(bitmap.getHeight() - rect.bottom, delta[1])));
        invalidate();
    }

    @Override
    public void onTouchEnd(RectF rect, TouchInput touch) {
    }
}
