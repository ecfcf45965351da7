/*
 * Lets the user trace a clip outline over a single scrap and pinch to rescale it. The view acts as
 * the GestureTarget that its own TouchGestureHandler calls back into. A touch inside the scrap
 * enters MODE_PRE_TOUCH. A pinch then switches to MODE_PINCHING, while a move that AppUtils.isNear
 * judges within 10 of the down point starts a stroke in MODE_DRAWING. onTouchEnd commits the
 * stroke or applies the pinch scale, then returns to MODE_NOTHING. Touch points are shifted into
 * window coordinates and mapped through the scrap matrix into path space, and drawing maps them
 * back. initClipTools builds the path and handles lazily and needs the scrap already set.
 */
package com.garviria.android.piccollage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garviria.android.piccollage.controller.GestureTarget;
import com.garviria.android.piccollage.controller.TouchGestureHandler;
import com.garviria.android.piccollage.controller.TouchInput;
import com.garviria.android.piccollage.controller.TransformInput;
import com.garviria.android.piccollage.model.ClipPath;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

public class ClipActivityView extends View implements GestureTarget<Scrap>
{

    private Paint paint;
    private Scrap scrap;
    private ClipPath clipPath;
    /**
     * The down point in window coordinates, set by selectScrapAt; startDrawing maps it in place
     * into path space.
     */
    private float[] lastTouchPoint;
    private ClipMode mode = ClipMode.MODE_NOTHING;
    private Drawable pinDrawable;
    private Drawable scissorsDrawable;
    /**
     * Degrees: the path's scissors angle plus the scrap rotation, refreshed by
     * updateScissorsBounds.
     */
    private float scissorsRotation;
    /**
     * The view's top within the window. It is added to touch y and subtracted when drawing, so
     * both use window coordinates.
     */
    private float windowOffsetY = 0;
    /**
     * The scrap scale at the last touch down. While pinching, the path is drawn at current over
     * last scale, so going from 1.0 to 1.5 draws it 1.5 times larger until applyScale runs.
     */
    private float lastScale = 1f;
    final private TouchGestureHandler<Scrap> gestureHandler;

    /**
     * Dashes 7 px long with 10 px gaps.
     */
    private static final float[] dashIntervals = new float[] { 7, 10 };

    public ClipActivityView(Context context)
    {
        super(context);
        gestureHandler = new TouchGestureHandler<Scrap>(
                this, ViewConfiguration.get(context));
    }

    public ClipActivityView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        gestureHandler = new TouchGestureHandler<Scrap>(
                this, ViewConfiguration.get(context));
    }

    public ClipActivityView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        gestureHandler = new TouchGestureHandler<Scrap>(
                this, ViewConfiguration.get(context));
    }

    public void setScrap(Scrap scrap)
    {
        this.scrap = scrap;
    }

    public Scrap getScrap()
    {
        return scrap;
    }

    /**
     * Needs clipPath, which exists only after initClipTools or a first stroke.
     */
    public void clearClip()
    {
        mode = ClipMode.MODE_NOTHING;
        clipPath.reset();
        invalidate();
    }

    /**
     * Replaces any existing path with an empty one built for the scrap's current scale, and
     * reloads the handle drawables.
     */
    public void initClipTools()
    {
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(dashIntervals, 0));

        clipPath = new ClipPath(scrap.getScale());

        pinDrawable = getResources().getDrawable(R.drawable.clip_pin);
        scissorsDrawable = getResources().getDrawable(R.drawable.clip_scissors);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (this.scrap == null) return;

        canvas.save();
        // The scrap is placed in window coordinates, as touches are.
        canvas.translate(0, -windowOffsetY);
        scrap.draw(canvas);
        canvas.restore();

        // The handles are loaded together with clipPath, so once the path has points they are
        // non-null below.
        if (clipPath == null || clipPath.getPointCount() == 0) return;

        switch (mode)
        {
            case MODE_PINCHING:
                canvas.save();
                canvas.translate(scrap.getX(), scrap.getY() - windowOffsetY);
                canvas.rotate(scrap.getRotation(), 0, 0);
                // Previews the pinch without changing the path; the path itself is rescaled on
                // touch end.
                canvas.scale(scrap.getScale() / lastScale, scrap.getScale() / lastScale);
                canvas.drawPath(clipPath, paint);
                canvas.restore();
                break;


            case MODE_NOTHING:
            case MODE_PRE_TOUCH:
            case MODE_DRAWING:
            default:
                canvas.save();
                canvas.translate(scrap.getX(), scrap.getY() - windowOffsetY);
                canvas.rotate(scrap.getRotation(), 0, 0);
                canvas.drawPath(clipPath, paint);
                canvas.restore();
                break;
        }

        // Not wrapped in save, so the handles and the scissors rotation apply to the rest of this
        // draw, in window space.
        canvas.translate(0, -windowOffsetY);
        if (pinDrawable.isVisible())
        {
            updatePinBounds();
            pinDrawable.draw(canvas);
        }

        if (scissorsDrawable.isVisible())
        {
            updateScissorsBounds();
            // Turns the scissors about their own center.
            canvas.rotate(scissorsRotation, scissorsDrawable.getBounds().centerX(), scissorsDrawable.getBounds().centerY());
            scissorsDrawable.draw(canvas);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return gestureHandler.handleTouch(event);
    }

    private void startDrawing()
    {
        // Overwrites lastTouchPoint with its path-space position.
        scrap.getMatrix().mapPoints(lastTouchPoint);
        float x = lastTouchPoint[0];
        float y = lastTouchPoint[1];

        // The first stroke creates the tools and starts a subpath at the touch, so the check below
        // then finds a path to test.
        if (clipPath == null)
        {
            initClipTools();
            moveClipTo(x, y);
        }

        // A touch that ClipPath.hitsPoint accepts continues the existing outline; any other touch
        // starts a new subpath there.
        if (clipPath.hitsPoint(x, y))
        {
            clipPath.addPoint(x, y, true);
        }
        else
        {
            moveClipTo(x, y);
        }
        // The scissors stay hidden while drawing; finishDrawing shows them again.
        scissorsDrawable.setVisible(false, false);
        invalidate();
        mode = ClipMode.MODE_DRAWING;
    }

    private void finishDrawing()
    {
        clipPath.commit();
        scissorsDrawable.setVisible(true, false);
        invalidate();
    }

    /**
     * Commits the path and hides both handles; needs clipPath to exist.
     */
    public void hideHandles()
    {
        clipPath.commit();
        pinDrawable.setVisible(false, false);
        scissorsDrawable.setVisible(false, false);
        invalidate();
    }

    private void moveClipTo(float x, float y)
    {
        clipPath.moveTo(x, y);
    }

    private void updatePinBounds()
    {
        if (clipPath == null || pinDrawable == null) return;

        float[] points = clipPath.getPinPoints();
        if (points != null)
        {
            // The path returns points in path space, and the inverse matrix maps them back to
            // screen positions.
            scrap.getInverseMatrix().mapPoints(points);
            float width = pinDrawable.getMinimumWidth(),
                    height = pinDrawable.getMinimumHeight();
            // The pin's bottom center sits on the point: a 40x60 pin at (100, 200) gets bounds
            // (80, 140, 120, 200).
            pinDrawable.setBounds((int)(points[0] - width / 2), (int)(points[1] - height),
                    (int)(width / 2 + points[0]), (int)points[1]);
        }
    }

    private void updateScissorsBounds()
    {
        if (clipPath == null || scissorsDrawable == null) return;
        float[] points = clipPath.getScissorPoints();
        if (points != null)
        {
            scrap.getInverseMatrix().mapPoints(points);
            float width = scissorsDrawable.getMinimumWidth(),
                    height = scissorsDrawable.getMinimumHeight();
            // The scissors are centered on the point.
            scissorsDrawable.setBounds((int)(points[0] - width / 2), (int)(points[1] - height / 2),
                    (int)(width / 2 + points[0]), (int)(points[1] + height / 2));
            scissorsRotation = (clipPath.getScissorsAngle() + scrap.getRotation());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a height change refreshes the offset; width changes alone keep the old value.
        if (h != oldh)
        {
            int[] pos = new int[] { 0, 0 };
            getLocationInWindow(pos);
            windowOffsetY = pos[1];
        }
    }

    public float[] getPointsX()
    {
        return clipPath.getXs();
    }

    public float[] getPointsY()
    {
        return clipPath.getYs();
    }

    /**
     * Rebuilds the tools before loading the given coordinates, so this needs the scrap set but not
     * an earlier stroke.
     */
    public void setPointsXY(float[] xArray, float[] yArray)
    {
        initClipTools();

        clipPath.setPoints(xArray, yArray);
        updatePinBounds();
        updateScissorsBounds();
        invalidate();
    }

    /**
     * TouchGestureHandler delegation
     */

    public Scrap selectScrapAt(TouchInput touch)
    {
        lastTouchPoint = new float[] {
                touch.getX(), touch.getY() + windowOffsetY
        };

        // Remembered for the pinch preview ratio in onDraw.
        lastScale = scrap.getScale();
        // Touches outside the scrap return null and leave the mode unchanged.
        if (scrap.containsPoint(lastTouchPoint[0], lastTouchPoint[1]))
        {
            mode = ClipMode.MODE_PRE_TOUCH;
            return scrap;
        }
        else
        {
            return null;
        }
    }

    public void prepareTransform(Scrap selected, TransformInput input)
    {
        // Only pre-touch and pinching seed the transform from the scrap's position and scale; a
        // stroke gets no transform.
        switch (mode)
        {
            case MODE_PRE_TOUCH:
            case MODE_PINCHING:
                input.setTransform(
                        scrap.getX(), scrap.getY(), true,
                        scrap.getScale(), false,
                        scrap.getScale(), scrap.getScale(), true,
                        scrap.getTransformLimit());
                break;

            default:
                break;
        }
    }

    public void setPositionAndScale(Scrap selected, TransformInput transform, TouchInput touch)
    {
        float[] nowTouchPoint = new float[] {
                touch.getX(), touch.getY() + windowOffsetY
        };
        switch (mode)
        {
            case MODE_PRE_TOUCH:
                if (touch.isPinching())
                {
                    mode = ClipMode.MODE_PINCHING;
                }
                else if (AppUtils.isNear(lastTouchPoint[0], lastTouchPoint[1],
                        nowTouchPoint[0], nowTouchPoint[1], 10))
                {
                    startDrawing();
                }
                break;

            case MODE_DRAWING:
                // Maps the move into path space, as startDrawing does for the down point.
                scrap.getMatrix().mapPoints(nowTouchPoint);
                scrap.applyPoints(nowTouchPoint);
                clipPath.addPoint(nowTouchPoint[0], nowTouchPoint[1], true);
                invalidate();
                break;

            case MODE_PINCHING:
                scrap.applyTransform(transform);
                invalidate();
                break;

            default:
                break;
        }
    }

    public void onTouchEnd(Scrap selected, TouchInput touch)
    {
        // Acts only when the handler passes no selected scrap; otherwise the mode is kept.
        if (selected == null)
        {
            switch (mode)
            {
                case MODE_PINCHING:
                    float scale = scrap.getScale();
                    // Applies the final pinch scale to the path so it matches the scrap; a pinch
                    // before the first stroke has no path yet.
                    if (clipPath != null) clipPath.applyScale(scale);
                    invalidate();
                    break;

                case MODE_DRAWING:
                    finishDrawing();
                    invalidate();
                    break;

                // A pre-touch that never moved far or pinched simply ends with no change to the
                // path.
                default:
            }

            mode = ClipMode.MODE_NOTHING;
        }
    }

}
