/*
 * Tests frame layouts in the collage editor. The first test opens the editor with three generated
 * photos and drives the frame dialog through preview, cancel, apply and back, checking that slot
 * models and photo poses are added or restored. The other tests call FitToCanvasAnimation.fitFor
 * directly on a 400x400 view holding a one-slot frame. They check when a photo is left alone and
 * how its rotation, scale and shift are chosen to cover its slot.
 */
package com.garviria.android.piccollage.view;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.widget.Button;
import android.widget.GridView;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.activities.PhotoProtoActivity;
import com.garviria.android.piccollage.model.CollageModel;
import com.garviria.android.piccollage.model.ItemModel;
import com.garviria.android.piccollage.view.animation.FitToCanvasAnimation;
import com.garviria.android.piccollage.view.animation.FitTransform;
import com.garviria.android.piccollage.view.fragments.ChangeFrameDialogFragment;
import com.garviria.android.piccollage.view.fragments.FrameLayoutData;
import com.garviria.picsearch.google.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {
    /**
     * Passes only if all four corners of the slot lie inside the item, which is how these tests
     * define covering.
     */
    static void assertCovers(PhotoItem item, RectF slot) {
        assertTrue(item.containsPoint(slot.left, slot.top));
        assertTrue(item.containsPoint(slot.right, slot.top));
        assertTrue(item.containsPoint(slot.left, slot.bottom));
        assertTrue(item.containsPoint(slot.right, slot.bottom));
    }

    @Test
    public void aPickedFrameIsAppliedAndCancelOrBackPutsBackThePreviousOne() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Widths 60, 80 and 100 at height 50 give three differently shaped photos. Each is
            // written as a PNG to the cache folder and handed to the editor by path.
            Bitmap bitmap = Bitmap.createBitmap(60 + 20 * i, 50, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(file.getAbsolutePath());
        }
        PhotoProtoActivity editor = Robolectric.buildActivity(PhotoProtoActivity.class,
                new Intent().putStringArrayListExtra("photos", photos)).setup().visible().get();
        PhotoProtoView view = (PhotoProtoView) editor.findViewById(R.id.photo_view);
        // The photos are not all present once setup returns, so the test waits for three items.
        Await.until(() -> view.getItems().size() == 3);

        PhotoItem moved = view.getItems().get(0);
        // Moves the first photo off its initial pose so the test can tell whether cancel restores
        // it.
        moved.setPose(100, 120, 1.7f, 15);
        editor.findViewById(R.id.button_frame).performClick();
        // Running the main looper lets the dialog fragment attach before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        ChangeFrameDialogFragment preview = (ChangeFrameDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("change_frame");
        ((GridView) preview.getView().findViewById(R.id.frame_grid)).performItemClick(null, 1, 1);
        assertNotEquals(1.7f, moved.getScale(), 0.01);
        ((Button) preview.getView().findViewById(R.id.frame_cancel)).performClick();
        // Advancing the looper by one second lets delayed work run. Cancel must leave no slot
        // models and the photo with group -1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, view.getModelStore().getModels().size());
        assertEquals(-1, moved.getGroupId());
        float[] center = {0, 0};
        // The test expects the item matrix to map the origin to the photo's centre, so the centre,
        // scale and rotation must return to 100, 120, 1.7 and 15.
        moved.getMatrix().mapPoints(center);
        assertArrayEquals(new float[]{100, 120, 1.7f, 15}, new float[]{center[0], center[1], moved.getScale(), moved.getRotationDegrees()}, 0.01f);

        editor.findViewById(R.id.button_frame).performClick();
        ShadowLooper.idleMainLooper();
        ChangeFrameDialogFragment dialog = (ChangeFrameDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("change_frame");
        GridView grid = (GridView) dialog.getView().findViewById(R.id.frame_grid);
        // The grid offers four frames; position 2 is applied and must yield three slots.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        ((Button) dialog.getView().findViewById(R.id.frame_apply)).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, view.getModelStore().getModels().size());
        // After applying, each photo's group names its slot, and the photo must cover that slot's
        // bounds at the view's size.
        for (PhotoItem item : view.getItems()) {
            RectF slot = view.getModelStore().findModel(item.getGroupId()).getBounds(view.getWidth(), view.getHeight(), null, true);
            assertCovers(item, slot);
        }

        editor.findViewById(R.id.button_frame).performClick();
        ShadowLooper.idleMainLooper();
        ChangeFrameDialogFragment again = (ChangeFrameDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("change_frame");
        ((GridView) again.getView().findViewById(R.id.frame_grid)).performItemClick(null, 3, 3);
        // Previewing position 3 puts four slots into the store for now. Pressing back must restore
        // the applied three-slot frame.
        assertEquals(4, view.getModelStore().getModels().size());
        again.getDialog().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, view.getModelStore().getModels().size());
    }

    /**
     * Builds a 400x400 canvas with a single slot given as fractions x, y, width and height. For
     * example, canvas(0.25, 0.25, 0.5, 0.25) spans x 100 to 300 and y 100 to 200.
     */
    static PhotoProtoView canvas(float x, float y, float w, float h) {
        PhotoProtoView view = new PhotoProtoView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        FrameLayoutData frame = new FrameLayoutData(1);
        frame.xs[0] = x;
        frame.ys[0] = y;
        frame.widths[0] = w;
        frame.heights[0] = h;
        view.setModelStore(CollageModel.fromFrameData(frame));
        return view;
    }

    /**
     * Every test photo is a 100x50 bitmap. setPose puts its centre at x, y with the given scale
     * and rotation, and group selects its slot.
     */
    static PhotoItem photo(float x, float y, float scale, float rotation, int group) {
        PhotoItem item = new PhotoItem(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), x, y);
        item.setPose(x, y, scale, rotation);
        item.setGroupId(group);
        return item;
    }

    @Test
    public void fitForLeavesAPhotoWithoutASlotOrThatCoversIt() {
        PhotoProtoView view = canvas(0.25f, 0.25f, 0.25f, 0.125f);
        // A one-slot frame has no slot for group 7, so the fit must leave scale and rotation
        // unchanged.
        FitTransform none = FitToCanvasAnimation.fitFor(photo(200, 200, 1, 30, 7), view, false);
        assertEquals(none.startScale, none.endScale, 0);
        assertEquals(30, none.endRotation, 0);
        // The slot spans 100 to 200 by 100 to 150. At scale 3 the photo is 300x150 around
        // (150,125) and covers it even when tilted 10 degrees, so nothing changes.
        FitTransform covered = FitToCanvasAnimation.fitFor(photo(150, 125, 3, 10, 0), view, false);
        assertEquals(3, covered.endScale, 0);
        assertEquals(10, covered.endRotation, 0);
        assertEquals(0, covered.translateX, 0);
    }

    @Test
    public void fitForSquaresAndScalesAPhotoToCoverItsSlot() {
        PhotoProtoView view = canvas(0.25f, 0.25f, 0.5f, 0.25f);
        // A rotation of 80 snaps to 90, making the photo 50 wide and 100 tall. For the 200x100
        // slot the expected scale is max(207/50, 107/100) = 4.14, with the width term deciding.
        FitTransform fit = FitToCanvasAnimation.fitFor(photo(200, 150, 1, 80, 0), view, false);
        assertEquals(90, fit.endRotation, 0);
        assertEquals(Math.max(207f / 50, 107f / 100), fit.endScale, 1e-4);

        // Without the last flag, a scale of 9 already covers the slot and is kept. With it, the
        // rotation goes to 0 and the scale is recomputed for the upright 100x50 photo: max(2.07,
        // 2.14) = 2.14.
        FitTransform larger = FitToCanvasAnimation.fitFor(photo(200, 150, 9, 3, 0), view, false);
        assertEquals(9, larger.endScale, 0);
        FitTransform excluded = FitToCanvasAnimation.fitFor(photo(200, 150, 9, 3, 0), view, true);
        assertEquals(0, excluded.endRotation, 0);
        assertEquals(Math.max(207f / 100, 107f / 50), excluded.endScale, 1e-4);

        // At x 320 and scale 2.14 the photo is 214 wide, so its left edge sits at 213, right of
        // the slot's left edge at 100. The fit must therefore shift it left by at least 113.
        FitTransform shifted = FitToCanvasAnimation.fitFor(photo(320, 150, 1, 0, 0), view, true);
        assertTrue(shifted.translateX < 0);
        ItemModel slot = view.getModelStore().findModel(0);
        RectF bounds = slot.getBounds(400, 400, null, true);
        float halfWidth = shifted.endScale * 100 / 2;
        assertTrue(320 + shifted.translateX - halfWidth <= bounds.left);
    }
}
