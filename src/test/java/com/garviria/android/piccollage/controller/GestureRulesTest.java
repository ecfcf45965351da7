/*
 * Checks two parts of touch handling. ClipPath collects outline points, and TouchGestureHandler
 * turns touch events into moves and pinch scales of a selected item through a GestureTarget
 * callback. The gesture test feeds synthetic MotionEvents and follows the pose the handler writes
 * back into a shared array.
 */
package com.garviria.android.piccollage.controller;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.model.ClipPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureRulesTest {
    @Test
    public void clipPathPointsJoinCloseRescaleAndRestart() {
        // A new path has no pin points. Committing two points counts them, and the uncommitted
        // third point still shows up in the coordinate arrays.
        ClipPath path = new ClipPath(2);
        assertNull(path.getPinPoints());
        path.moveTo(0, 0);
        path.addPoint(10, 0, true);
        path.commit();
        assertEquals(2, path.getPointCount());
        path.addPoint(10, 10, true);
        // The last segment runs from (10,0) to (10,10), straight along +y, so the expected angle
        // is 90 degrees.
        assertEquals(90, path.getScissorsAngle(), 1e-4);
        assertTrue(path.hitsPoint(20, 20));
        assertFalse(path.hitsPoint(60, 10));
        // Rescaling a path built with 2 to 4 is expected to double each coordinate: xs 0, 10, 10
        // become 0, 20, 20, and the last point (10,10) becomes (20,20).
        path.applyScale(4);
        assertArrayEquals(new float[]{0, 20, 20}, path.getXs(), 1e-4f);
        assertArrayEquals(new float[]{20, 20}, path.getScissorPoints(), 1e-4f);
        // Adding a point with the flag false starts over, leaving one point.
        path.addPoint(5, 5, false);
        assertEquals(1, path.getPointCount());
        path.setPoints(new float[]{1, 2, 3}, new float[]{4, 5, 6});
        // After setPoints the pin points are the first x and the first y, 1 and 4.
        assertArrayEquals(new float[]{1, 4}, path.getPinPoints(), 0);
        path.reset();
        assertEquals(0, path.getPointCount());
    }

    @Test
    public void gesturesMoveAndScaleTheSelectionWithinItsLimit() {
        final List<String> calls = new ArrayList<>();
        // pose holds x, y and scale. prepareTransform hands it to the handler and
        // setPositionAndScale writes the result back, so the array tracks the item across events.
        final float[] pose = {100, 100, 1};
        final boolean[] hit = {false};
        GestureTarget<Object> target = new GestureTarget<Object>() {
            public Object selectScrapAt(TouchInput touch) {
                return hit[0] ? "scrap" : null;
            }

            public void prepareTransform(Object selected, TransformInput input) {
                // The final array {0.5, 3} is where the expected scale cap of 3 comes from.
                input.setTransform(pose[0], pose[1], true, pose[2], false, pose[2], pose[2], true, new float[]{0.5f, 3});
            }

            public void setPositionAndScale(Object selected, TransformInput transform, TouchInput touch) {
                pose[0] = transform.getX();
                pose[1] = transform.getY();
                pose[2] = transform.getScale();
            }

            public void onTouchEnd(Object selected, TouchInput touch) {
                calls.add(selected == null ? "end" : "lift");
            }
        };
        TouchGestureHandler<Object> handler = new TouchGestureHandler<>(target, ViewConfiguration.get(RuntimeEnvironment.getApplication()));
        // With nothing under the finger the handler declines both events.
        assertFalse(handler.handleTouch(Await.motion(MotionEvent.ACTION_DOWN, new float[]{0, 0})));
        assertFalse(handler.handleTouch(Await.motion(MotionEvent.ACTION_MOVE, new float[]{50, 0})));

        hit[0] = true;
        assertTrue(handler.handleTouch(Await.motion(MotionEvent.ACTION_DOWN, new float[]{0, 0})));
        // A one-finger drag of (30,20) moves the pose from (100,100) to (130,120) at unchanged
        // scale.
        handler.handleTouch(Await.motion(MotionEvent.ACTION_MOVE, new float[]{30, 20}));
        assertArrayEquals(new float[]{130, 120, 1}, pose, 1e-4f);
        // Encodes pointer index 1 into the action bits, as Android does for a second finger going
        // down.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        handler.handleTouch(Await.motion(second, new float[]{30, 20}, new float[]{50, 20}));
        // The fingers go from 20 apart to 80 apart, a 4x spread that is capped at 3. Their
        // midpoint stays at x 40, so x stays 130.
        handler.handleTouch(Await.motion(MotionEvent.ACTION_MOVE, new float[]{0, 20}, new float[]{80, 20}));
        assertEquals(3, pose[2], 1e-4);
        assertEquals(130, pose[0], 1e-4);
        int lift = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        handler.handleTouch(Await.motion(lift, new float[]{0, 20}, new float[]{80, 20}));
        // After the second finger lifts, the remaining finger moves from x 0 to 10, so x goes from
        // 130 to 140 without a jump.
        handler.handleTouch(Await.motion(MotionEvent.ACTION_MOVE, new float[]{10, 20}));
        assertEquals(140, pose[0], 1e-4);
        handler.handleTouch(Await.motion(MotionEvent.ACTION_UP, new float[]{10, 20}));
        // The callbacks must record exactly one end with the scrap selected, followed by one with
        // nothing selected.
        assertEquals(List.of("lift", "end"), calls);
    }
}
