/*
 * Robolectric tests of PhotoItem cover three things: hit testing and pose changes on a single
 * item, a repel step that moves a neighbouring photo, and the per-photo queue that runs one
 * photo's animations in turn. The photo() helper builds a standalone item. The animation tests
 * instead add items to a PhotoProtoView, so the view's shared animation queues and the paused main
 * looper drive them.
 */
package com.garviria.android.piccollage.view;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.garviria.android.piccollage.view.animation.PhotoAnimation;
import com.garviria.android.piccollage.view.animation.NeighborRepelAnimation;
import com.garviria.android.piccollage.view.animation.PulseAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Queue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PhotoItemTest {
    /**
     * Every item built here is 100 wide and 40 tall, so before any scale its half-extents are 50
     * along x and 20 along y.
     */
    static PhotoItem photo(float x, float y) {
        return new PhotoItem(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888), x, y);
    }

    @Test
    public void geometryFollowsScaleRotationAndPassingTransforms() {
        PhotoItem item = photo(200, 200);
        // The point (245,200) is 45 from the centre along x, inside the half-width of 50. The
        // point (200,225) is 25 down, past the half-height of 20.
        assertTrue(item.containsPoint(245, 200));
        assertFalse(item.containsPoint(200, 225));
        item.setPose(200, 200, 2, 90);
        // At scale 2 and 90 degrees the long side lies along y with a half-extent of 100 and the
        // short side along x with 40. So 95 down is inside and 95 across is outside.
        assertTrue(item.containsPoint(200, 295));
        assertFalse(item.containsPoint(295, 200));
        assertEquals((float) Math.PI / 2, item.getRotationRadians(), 1e-5);

        Matrix half = new Matrix();
        half.setScale(0.5f, 0.5f);
        Matrix shift = new Matrix();
        shift.setTranslate(10, 0);
        // The half-scale and shift already count in hit testing before commit, since (200,295)
        // drops out here. Commit folds them into the pose: scale 2 × 0.5 = 1, rotation stays 90,
        // and the centre moves 10 to x = 210.
        item.applyTransform(half, shift);
        assertFalse(item.containsPoint(200, 295));
        item.commit();
        assertEquals(1, item.getScale(), 1e-4);
        assertEquals(90, item.getRotationDegrees(), 1e-3);
        assertEquals(210, item.getCenterX(), 1e-3);
        assertTrue(item.containsPoint(210, 245));

        // Overlapping boxes give a negative distance. Centres 100 apart give 60, so the measure is
        // not simply the centre gap less the two half-widths of 50.
        assertTrue(photo(0, 0).distanceTo(photo(30, 0)) < 0);
        assertEquals(60, photo(0, 0).distanceTo(photo(100, 0)), 1e-3);
    }

    @Test
    public void aDropPushesARotatedScaledNeighbourAlongTheLineBetweenTheCentres() {
        PhotoProtoView view = new PhotoProtoView(RuntimeEnvironment.getApplication());
        PhotoItem dropped = view.addPhoto(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), false);
        PhotoItem neighbour = view.addPhoto(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), false);
        dropped.setPose(200, 200, 1, 0);
        neighbour.setPose(160, 160, 0.8f, 30);
        // The neighbour is expected to move by the negative of this value at progress 0.5, along
        // the line from the dropped centre (200,200) to its own (160,160). atan2 gives -135
        // degrees there, and adding 360 makes 225.
        float gap = dropped.distanceTo(neighbour) - 10;
        new NeighborRepelAnimation(dropped, view).onProgress(0.5f);
        float[] center = {0, 0};
        // Mapping the origin through the neighbour's matrix gives where the animation has placed
        // it. The distance and angle checks measure that point against the pose centre.
        neighbour.getMatrix().mapPoints(center);
        assertEquals(-gap, Math.hypot(center[0] - 160, center[1] - 160), 0.01);
        assertEquals(225, Math.toDegrees(Math.atan2(center[1] - 160, center[0] - 160)) + 360, 0.01);
    }

    @Test
    public void animationsOfOnePhotoRunOneAfterAnother() {
        PhotoProtoView view = new PhotoProtoView(RuntimeEnvironment.getApplication());
        PhotoItem item = view.addPhoto(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888), false);
        PulseAnimation pulse = new PulseAnimation(item, view);
        NeighborRepelAnimation repel = new NeighborRepelAnimation(item, view);
        // Both animations start on the same item, but the queue keeps the second paused until the
        // first is done.
        pulse.start();
        repel.start();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Queue<PhotoAnimation> queue = PhotoProtoView.getAnimationQueues().get(item);
        assertSame(pulse, queue.peek());
        assertTrue(repel.isPaused());
        assertTrue(item.isBusy());
        // After 450 ms in all, the pulse has left the queue and repel is at its head. By 1.45 s
        // both have finished and the item is no longer busy.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        assertSame(repel, queue.peek());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(queue.isEmpty());
        assertFalse(item.isBusy());
    }
}
