/*
 * until is what ties tests to asynchronous work. Each round it idles the Robolectric main looper,
 * so results that other threads post back are delivered before the condition is checked again. The
 * other helpers build inputs: multi-finger touch events, single-colour JPEG bytes, and a
 * FileProvider with no cached roots.
 */
package com.garviria.android.piccollage;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for work on other threads, running the main looper meanwhile; and what tests make. */
public class Await {
    /** A touch event with a finger at each point. */
    public static android.view.MotionEvent motion(int action, float[]... points) {
        android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[points.length];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[points.length];
        // Each point becomes one pointer whose id is its index. The first array is pointer 0 and a
        // second one is pointer 1, which is how a test puts down a second finger.
        for (int i = 0; i < points.length; i++) {
            props[i] = new android.view.MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new android.view.MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = android.os.SystemClock.uptimeMillis();
        // Down time and event time are both now. The remaining arguments give no meta or button
        // state, precision 1 on each axis, and zero for device, edge flags, source and flags.
        return android.view.MotionEvent.obtain(now, now, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A JPEG of one colour. */
    public static byte[] jpeg(int color, int width, int height) {
        // An ARGB_8888 bitmap filled with the colour and compressed at quality 90.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Drops FileProvider's roots, which it keeps across tests though each test has new folders. */
    public static void freshFileProvider() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    public static void until(BooleanSupplier condition) {
        // Gives up after ten seconds of wall time with an AssertionError, so a test fails rather
        // than hangs.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Drains the tasks queued on the main looper each round, then sleeps 10 ms so other
            // threads can make progress.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
