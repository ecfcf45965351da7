/*
 * Keeps the photos in a CollageController and draws them in list order, through a canvas matrix
 * that head tracking shifts. A touch follows one photo at a time. ACTION_DOWN picks the topmost
 * photo not being animated, movement past the touch slop drags it, a second finger switches to
 * scaling and turning, and ACTION_UP chooses the animation for the release. Photos headed for
 * removal wait in a set until onAnimationFinished removes them. Animation queues live in a static
 * map shared by every instance of the view.
 */
package com.garviria.android.piccollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amazon.headtracking.HeadTrackingEvent;
import com.garviria.android.piccollage.controller.CollageController;
import com.garviria.android.piccollage.model.CollageModel;
import com.garviria.android.piccollage.view.animation.DismissAnimation;
import com.garviria.android.piccollage.view.animation.NeighborRepelAnimation;
import com.garviria.android.piccollage.view.animation.PhotoAnimation;
import com.garviria.android.piccollage.view.animation.PulseAnimation;
import com.garviria.android.piccollage.view.animation.SnapBackAnimation;
import com.garviria.android.piccollage.view.fragments.CollageListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * The collage canvas: its photos drawn in z-order, moved by a drag, scaled and rotated by a pinch.
 * A tap pulses a photo, a drop pushes its neighbours off, and a photo dropped on the delete target
 * flies into it and is removed, or comes back when it is fixed.
 */
public class PhotoProtoView extends View {
    /** What the canvas tells its editor. */
    public interface Editor {
        /** The delete target, in this view's coordinates, or null. */
        RectF getDeleteTarget();

        /** A dragged photo came over the delete target, or left it. */
        void onDeleteTargetHovered(boolean over);

        void onCollageChanged();

        /** A photo was held down without moving. */
        void onPhotoLongPressed(PhotoItem item);
    }

    /**
     * Static, so one map serves every instance; removePhoto locks on it when dropping a photo's
     * queue.
     */
    private static final Map<PhotoItem, Queue<PhotoAnimation>> animationQueues = new HashMap<>();
    private final CollageController controller = new CollageController();
    private final Matrix canvasMatrix = new Matrix();
    /**
     * Photos whose drop should end in removal; onRelease fills it and onAnimationFinished empties
     * it.
     */
    private final Set<PhotoItem> deleting = new HashSet<>();
    private CollageModel modelStore = new CollageModel();
    private Editor editor;
    private CollageListener collageListener;
    private PhotoItem selected;
    /**
     * Gesture state: last* feed the drag deltas, down* feed the slop check, and start* are
     * captured when the second finger lands.
     */
    private float lastX, lastY, downX, downY, startDistance, startAngle, startScale, startRotation;
    /**
     * moved turns a release from a tap into a drop, and longPressed makes the release do nothing.
     * overDelete keeps the last hover state, so the editor is told only when it changes.
     */
    private boolean moved, pinching, overDelete, longPressed;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            // Posted on each ACTION_DOWN and removed on UP or CANCEL. Moving past the slop does
            // not remove it, so this !moved check is what stops a drag from becoming a long press.
            if (selected != null && !moved && editor != null) {
                longPressed = true;
                editor.onPhotoLongPressed(selected);
            }
        }
    };

    public PhotoProtoView(Context context) {
        super(context);
    }

    public PhotoProtoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Map<PhotoItem, Queue<PhotoAnimation>> getAnimationQueues() {
        return animationQueues;
    }

    public void setEditor(Editor editor) {
        this.editor = editor;
    }

    public void setCollageListener(CollageListener collageListener) {
        this.collageListener = collageListener;
    }

    public Matrix getCanvasMatrix() {
        return canvasMatrix;
    }

    public CollageModel getModelStore() {
        return modelStore;
    }

    public void setModelStore(CollageModel modelStore) {
        this.modelStore = modelStore;
        // The listener hears of each new model as it is set; with no listener yet, the model is
        // stored without notice.
        if (collageListener != null) collageListener.onCollageLoaded(modelStore, true);
    }

    public List<PhotoItem> getItems() {
        return controller.getItems();
    }

    /**
     * Adds a photo in the middle of the canvas, scaled to fit half of it.
     */
    public PhotoItem addPhoto(Bitmap bitmap, boolean fixed) {
        // Before layout the view measures 0, so 480 is used for each zero side. A 1080 by 1920
        // view with a 2000 by 1000 bitmap gives min(540/2000, 960/1000) = 0.27, so the photo shows
        // at 540 by 270, centred at (540, 960).
        int width = getWidth() > 0 ? getWidth() : 480, height = getHeight() > 0 ? getHeight() : 480;
        PhotoItem item = new PhotoItem(bitmap, width / 2f, height / 2f);
        float scale = Math.min(width / 2f / bitmap.getWidth(), height / 2f / bitmap.getHeight());
        item.setPose(width / 2f, height / 2f, scale, 0);
        item.setFixed(fixed);
        controller.add(item);
        invalidate();
        return item;
    }

    public void removePhoto(PhotoItem item) {
        controller.remove(item);
        // Locked because the map is static and also reachable through getAnimationQueues.
        synchronized (animationQueues) {
            animationQueues.remove(item);
        }
        invalidate();
    }

    /**
     * Called when the last animation of a photo has ended: a photo on its way to the delete target
     * is removed then.
     */
    public void onAnimationFinished(PhotoItem photo, boolean cancelled) {
        // remove returns true only for a photo that was in the set, so a finished pulse or repel
        // removes nothing. A cancelled animation takes the photo out of the set but leaves it on
        // the canvas.
        if (deleting.remove(photo) && !cancelled) removePhoto(photo);
        // postInvalidate can be called from any thread.
        postInvalidate();
    }

    /**
     * Moves the canvas against the viewer's head, so the collage seems to stay in place.
     */
    public void handleHeadTrackingEvent(HeadTrackingEvent event) {
        // Converts dp to pixels and replaces the whole matrix with a translation: x = 10 at
        // density 2 shifts the canvas 20 pixels left.
        float density = getResources().getDisplayMetrics().density;
        canvasMatrix.setTranslate(-event.x * density, -event.y * density);
        postInvalidate();
    }

    /** The collage as a bitmap of the canvas's size. */
    public Bitmap renderBitmap() {
        // Bitmap.createBitmap rejects a zero side, so a view not yet laid out yields a 1 by 1
        // white bitmap. The canvas matrix is not applied, so head tracking does not shift the
        // saved image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (PhotoItem item : getItems()) item.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore keep the head-tracking translation from outlasting this draw.
        canvas.save();
        canvas.concat(canvasMatrix);
        for (PhotoItem item : getItems()) item.draw(canvas);
        canvas.restore();
    }

    /**
     * Inverts the canvas matrix so touch points in view coordinates land in the photos' canvas
     * coordinates.
     */
    private float[] toCanvas(float x, float y) {
        Matrix inverse = new Matrix();
        canvasMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    private PhotoItem itemAt(float x, float y) {
        float[] point = toCanvas(x, y);
        List<PhotoItem> items = getItems();
        // Later photos are drawn over earlier ones, so searching from the end returns the one on
        // top.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).containsPoint(point[0], point[1])) return items.get(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = itemAt(event.getX(), event.getY());
                // Returning false refuses the rest of the gesture, so a touch on empty space or on
                // a moving photo gets no further events here.
                if (selected == null || selected.isAnimating()) {
                    selected = null;
                    return false;
                }
                controller.bringToFront(selected);
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = pinching = longPressed = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch. Setting moved as well makes lifting the
                // fingers count as a drop, not a tap.
                if (selected != null && event.getPointerCount() == 2) {
                    pinching = moved = true;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = selected.getScale();
                    startRotation = selected.getRotationDegrees();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) return false;
                if (pinching && event.getPointerCount() >= 2) {
                    // Scale and turn are measured from the pinch start, and the centre stays put.
                    // Starting at scale 1 and 30 degrees, fingers that spread from 100 to 150
                    // pixels apart and turn from 0 to 45 degrees give scale 1.5 and 75 degrees.
                    selected.setPose(selected.getCenterX(), selected.getCenterY(),
                            startScale * distance(event) / startDistance, startRotation + angle(event) - startAngle);
                    if (collageListener != null) collageListener.onScaleChanged(selected.getScale());
                } else if (!pinching) {
                    // The slop is measured from the down point, not the last one, so slow creeping
                    // still passes it. Once it is passed, moved stays true until the next
                    // ACTION_DOWN.
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    if (moved) {
                        // Deltas come from the last event, so the photo keeps its offset from the
                        // finger.
                        selected.moveBy(event.getX() - lastX, event.getY() - lastY);
                        setOverDelete(isOverDelete(event.getX(), event.getY()));
                    }
                }
                // Also updated during a pinch, so a drag that resumes after a finger lifts starts
                // from the latest point.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // moved stays true, so the finger still down goes on dragging.
                pinching = false;
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                // A release after a long press was already handed to the editor, so it neither
                // pulses nor drops.
                if (selected != null && !longPressed) onRelease(selected, event.getX(), event.getY());
                selected = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                // Clears the hover state and the highlight; no drop animation runs on cancel.
                setOverDelete(false);
                selected = null;
                return true;
        }
        return false;
    }

    private void onRelease(PhotoItem item, float x, float y) {
        // An unmoved release is a tap: the pulse runs and the editor is not told of a change.
        if (!moved) {
            new PulseAnimation(item, this).start();
            return;
        }
        if (editor != null) editor.onCollageChanged();
        // The hit is tested in view coordinates, like the target. The target's centre is then
        // taken into canvas coordinates, where the photo lives, for the animation to aim at.
        if (isOverDelete(x, y)) {
            RectF target = editor.getDeleteTarget();
            float[] center = toCanvas(target.centerX(), target.centerY());
            // A fixed photo is not added to deleting, so it is still on the canvas when its
            // animation ends. Any other photo is removed by onAnimationFinished once its animation
            // ends without being cancelled.
            if (item.isFixed()) {
                new DismissAnimation(item, this, center[0], center[1], target.width(), target.height()).start();
            } else {
                deleting.add(item);
                new SnapBackAnimation(item, this, center[0], center[1], target.width(), target.height()).start();
            }
        } else {
            new NeighborRepelAnimation(item, this).start();
        }
        // Runs after every drop, clearing the hover state and the photo's highlight.
        setOverDelete(false);
    }

    private boolean isOverDelete(float x, float y) {
        RectF target = editor == null ? null : editor.getDeleteTarget();
        return target != null && target.contains(x, y);
    }

    private void setOverDelete(boolean over) {
        // The editor hears only changes, not every move over the target.
        if (over != overDelete && editor != null) editor.onDeleteTargetHovered(over);
        overDelete = over;
        if (selected != null) selected.setHighlighted(over);
    }

    /**
     * Uses pointers 0 and 1 only; a third finger does not count.
     */
    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * The angle is in degrees from pointer 0 to pointer 1. With y pointing down, a growing angle
     * turns clockwise on screen, the same sense as the pose's rotation.
     */
    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
