/*
 * Robolectric tests check the utility classes StringHelper, BitmapUtils, IntervalTimer,
 * PausableTimer, ParcelableEnums and DeleteFilesTask. The timer tests run on the paused main
 * looper and move time forward with ShadowLooper. The bitmap and parcel tests rely on
 * Robolectric's Android classes.
 */
package com.garviria.android.util;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Parcel;

import com.garviria.android.piccollage.controller.asynctasks.DeleteFilesTask;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    /**
     * DARK has a body, so the language makes it an anonymous subclass of Shade. That means its
     * getClass() is not Shade.class, and the parcel round trip must still find the enum.
     */
    enum Shade { LIGHT, DARK { } }

    @Test
    public void stringHelperJoinsParsesPairsAndFormatsCounts() {
        assertEquals("a,b", StringHelper.join(Arrays.asList("a", "b"), ","));
        assertEquals("", StringHelper.join(new String[0], ","));
        // A null array is rejected with IllegalArgumentException rather than failing later.
        assertThrows(IllegalArgumentException.class, () -> StringHelper.join((String[]) null, ","));
        assertArrayEquals(new float[]{1.5f, 2f}, StringHelper.parseFloats("1.5,2"), 0f);
        // An empty string gives null instead of an empty array, while a piece that is not a number
        // lets NumberFormatException through.
        assertNull(StringHelper.parseFloats(""));
        assertThrows(NumberFormatException.class, () -> StringHelper.parseFloats("1,x"));
        // Arguments pair up as name then value. A single argument with no partner gives an empty
        // list.
        List<NameValuePair> pairs = StringHelper.toNameValuePairs("token", "t1", "q", "cat");
        assertEquals("q", pairs.get(1).getName());
        assertEquals("cat", pairs.get(1).getValue());
        assertTrue(StringHelper.toNameValuePairs("alone").isEmpty());
        // Negative counts clamp to "0" and counts below 10,000 keep grouping. 19999 gives 19.9K
        // rather than 20.0K, so the decimal is cut off, not rounded; 1,234,567 stays in thousands
        // as 1,234K, and 12,345,678 becomes 12.3M.
        assertEquals("0", StringHelper.formatCount(-3));
        assertEquals("9,999", StringHelper.formatCount(9999));
        assertEquals("12.3K", StringHelper.formatCount(12345));
        assertEquals("19.9K", StringHelper.formatCount(19999));
        assertEquals("1,234K", StringHelper.formatCount(1_234_567));
        assertEquals("12.3M", StringHelper.formatCount(12_345_678));
    }

    @Test
    public void bitmapUtilsScaleRotateAndEncode() {
        Bitmap wide = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        // Fitting 1280 × 720 into 416 scales by 416 / 1280 = 0.325, and 720 × 0.325 = 234.
        Bitmap scaled = BitmapUtils.scaleToFit(wide, 416);
        assertEquals(416, scaled.getWidth());
        assertEquals(234, scaled.getHeight());
        Bitmap small = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        // A limit of 0, or a bitmap already within the limit, returns the same instance. A
        // negative limit throws.
        assertSame(small, BitmapUtils.scaleToFit(small, 0));
        assertSame(small, BitmapUtils.scaleToFit(small, 100));
        assertThrows(IllegalArgumentException.class, () -> BitmapUtils.scaleToFit(small, -1));

        // Rotating by 90 degrees swaps width and height, and the source bitmap is recycled
        // afterwards.
        Bitmap rotated = BitmapUtils.rotate(small, 90, 2);
        assertEquals(20, rotated.getWidth());
        assertEquals(10, rotated.getHeight());
        assertTrue(small.isRecycled());

        byte[] jpeg = BitmapUtils.toJpegBytes(rotated);
        assertEquals(20, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        assertThrows(OutOfMemoryError.class, () -> BitmapUtils.toJpegBytes(null));
        assertThrows(IllegalArgumentException.class, () -> BitmapUtils.getWidth(null));
    }

    @Test
    public void intervalTimerTicksThenFinishes() {
        final List<Long> ticks = new ArrayList<>();
        final boolean[] finished = {false};
        // The timer runs 1000 ms with a 300 ms interval. Within the first 500 ms it ticks twice
        // without finishing, and by 1100 ms it has finished.
        new IntervalTimer(1000, 300) {
            public void onTick(long left) { ticks.add(left); }
            public void onFinish() { finished[0] = true; }
        }.start();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, ticks.size());
        assertFalse(finished[0]);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(finished[0]);

        final boolean[] atOnce = {false};
        new IntervalTimer(0, 100) {
            public void onTick(long left) { }
            public void onFinish() { atOnce[0] = true; }
        }.start();
        // With zero duration, onFinish runs synchronously inside start(), with no looper time
        // needed.
        assertTrue(atOnce[0]);
    }

    @Test
    public void pausableTimerHoldsItsFinishWhilePaused() {
        final boolean[] finished = {false};
        PausableTimer timer = new PausableTimer(1000, 100) {
            public boolean onTick(long left) { return true; }
            public void onFinish() { finished[0] = true; }
        };
        // A new PausableTimer begins paused. Pausing it twice throws, and while paused no looper
        // time brings it to its finish.
        assertTrue(timer.isPaused());
        timer.start();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        timer.pause();
        assertThrows(IllegalStateException.class, timer::pause);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(finished[0]);
        assertTrue(timer.remaining < 1000);
        // Start resumes from the reduced remaining time, so 900 ms is enough to finish. reset
        // brings back the full duration, which then needs more than 1000 ms.
        timer.start();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(finished[0]);
        finished[0] = false;
        timer.reset();
        timer.start();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(finished[0]);
    }

    @Test
    public void parcelableEnumsRoundTripByOrdinal() {
        Parcel parcel = Parcel.obtain();
        ParcelableEnums.forValue(Shade.DARK).writeToParcel(parcel);
        parcel.setDataPosition(0);
        // A reader built from the class and a reader built from the value both decode what was
        // written for DARK.
        assertEquals(Shade.DARK, ParcelableEnums.forClass(Shade.class).readFromParcel(parcel));
        parcel.setDataPosition(0);
        assertEquals(Shade.DARK, ParcelableEnums.forValue(Shade.DARK).readFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void deleteFilesTaskDeletesEachFileAndSkipsNulls() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        File a = File.createTempFile("del", ".tmp", dir), b = File.createTempFile("del", ".tmp", dir);
        // The null in the middle is skipped. get() blocks until the task is done, and the test
        // thread is still the main looper's thread afterwards.
        new DeleteFilesTask().executeParallel(a, null, b).get();
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertSame(Looper.getMainLooper(), Looper.myLooper());
    }
}
