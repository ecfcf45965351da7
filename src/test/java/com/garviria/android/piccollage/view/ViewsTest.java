/*
 * Robolectric tests cover the app's custom views and its tab adapter. They check
 * FragmentTabAdapter inside a ViewPager, how ExpandableHeightGridView measures, the key-event
 * listener of CustomRelativeLayout, the dismiss animation of NoInternetWarningBar, and the drawn
 * states of CheckableImageView. Each test builds its view on its own or under a
 * BaseFragmentActivity, then drives measuring, input or drawing directly, idling the main looper
 * wherever the work is posted.
 */
package com.garviria.android.piccollage.view;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garviria.android.piccollage.activities.BaseFragmentActivity;
import com.garviria.android.piccollage.view.adapters.FragmentTabAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    @Test
    public void fragmentTabAdapterMakesTaggedFragmentsWithTheirArgs() {
        BaseFragmentActivity activity = Robolectric.setupActivity(BaseFragmentActivity.class);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        FragmentTabAdapter adapter = new FragmentTabAdapter(activity);
        Bundle args = new Bundle();
        args.putInt("type", 7);
        // The first tab carries arguments with type 7. The second uses the overload without a
        // Bundle, which is why its type reads as -1 below.
        adapter.addTab(Fragment.class.getName(), "Posts", args, "tab_posts");
        adapter.addTab(Fragment.class.getName(), "Likes", "tab_likes");
        pager.setAdapter(adapter);
        // Idling runs the pager's pending fragment transactions, so the fragment tagged
        // "tab_posts" can be found by tag.
        ShadowLooper.idleMainLooper();

        assertEquals(2, adapter.getCount());
        assertEquals("Likes", adapter.getPageTitle(1));
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("tab_posts");
        assertEquals(7, first.getArguments().getInt("type"));
        assertEquals(7, adapter.getTabType(0));
        assertEquals(-1, adapter.getTabType(1));
        // An index past the last tab also gives -1 rather than throwing.
        assertEquals(-1, adapter.getTabType(2));
    }

    @Test
    public void expandedGridMeasuresEveryRow() {
        ExpandableHeightGridView grid = new ExpandableHeightGridView(RuntimeEnvironment.getApplication());
        List<String> rows = new ArrayList<>();
        // There are six rows of 40 px each, so once expanded the grid's height must reach at least
        // 6 × 40 = 240.
        for (int i = 0; i < 6; i++) rows.add("row " + i);
        grid.setAdapter(new ArrayAdapter<String>(grid.getContext(), 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = new TextView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(100, 40));
                return view;
            }
        });
        grid.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST);
        grid.measure(width, height);
        // Not yet expanded, the grid stays within the AT_MOST 50 limit.
        assertTrue(grid.getMeasuredHeight() <= 50);
        grid.setExpanded(true);
        grid.measure(width, height);
        // Expanded, the grid ignores the 50 limit, measures every row, and also writes the
        // measured height into its own layout params.
        assertTrue(grid.getMeasuredHeight() >= 240);
        assertEquals(grid.getMeasuredHeight(), grid.getLayoutParams().height);
    }

    @Test
    public void customLayoutShowsKeyEventsAndStillDispatches() {
        CustomRelativeLayout layout = new CustomRelativeLayout(RuntimeEnvironment.getApplication());
        final List<KeyEvent> seen = new ArrayList<>();
        layout.setDispatchKeyEventListener(seen::add);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The listener gets the very same event object. The return value still comes from normal
        // dispatch, which is false here because nothing in the empty layout takes the back key.
        assertFalse(layout.dispatchKeyEvent(back));
        assertSame(back, seen.get(0));
    }

    @Test
    public void warningBarSlidesOutAndHidesOnRelease() {
        BaseFragmentActivity activity = Robolectric.setupActivity(BaseFragmentActivity.class);
        NoInternetWarningBar bar = new NoInternetWarningBar(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(bar);
        assertEquals("No internet connection", ((TextView) bar.getChildAt(0)).getText().toString());
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP, with no down before it, is enough to start the slide-out animation. A
        // second of looper time later the bar is GONE.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertNotNull(bar.getAnimation());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * NATIVE graphics mode makes Robolectric rasterise real pixels, which the getPixel checks
     * need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkableImageViewDrawsItsCheckedState() {
        CheckableImageView view = new CheckableImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 60, 60);
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Unchecked, the centre pixel holds the view's default fill.
        assertEquals(0xffD9D9D9, bitmap.getPixel(30, 30));

        view.setCheckedColor(0xff00ff00);
        view.toggleChecked(false);
        assertTrue(view.isChecked());
        bitmap.eraseColor(0);
        view.draw(new Canvas(bitmap));
        // Checked, the centre takes the colour set just before. The right edge and the corner
        // pixel show a separate border colour that is not affected by setCheckedColor.
        assertEquals(0xff00ff00, bitmap.getPixel(30, 30));
        assertEquals(0xff33B5E5, bitmap.getPixel(59, 30));
        assertEquals(0xff33B5E5, bitmap.getPixel(2, 2));
    }
}
