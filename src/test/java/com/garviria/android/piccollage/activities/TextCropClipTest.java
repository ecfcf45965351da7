/*
 * Robolectric tests of the text, crop and clip screens opened from the photo editor, and of their
 * results fed back to it with receiveResult. image writes a plain green PNG of a given size to the
 * cache. answer fills in and presses the latest dialog. crop runs CropImageActivity on a 400 by
 * 300 image with a 100 by 50 output. holdAndPick long-presses a photo on the editor canvas and
 * picks Crop or Clip. trace draws one stroke on the clip view. Native graphics mode lets the tests
 * read real pixels back from the bitmaps drawn and decoded during the run.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.view.ClipActivityView;
import com.garviria.android.piccollage.view.FontManager;
import com.garviria.android.piccollage.view.PhotoItem;
import com.garviria.picsearch.google.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextCropClipTest {
    /**
     * Saved as PNG at quality 100, so the colour is kept exactly and pixel checks can compare
     * directly with Color.GREEN.
     */
    static String image(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * A null text leaves the field untouched; the dialog's own view is taken to be the text field.
     * The looper is idled so the click's effects land before the caller asserts.
     */
    static void answer(String text, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) ((TextView) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textIsWrittenStyledAndPutOnTheCanvas() throws Exception {
        PhotoProtoActivity editor = Robolectric.buildActivity(PhotoProtoActivity.class,
                new Intent().putStringArrayListExtra("photos", new ArrayList<>(List.of(image("p.png", 50, 50))))).setup().get();
        Await.until(() -> editor.photoView.getItems().size() == 1);
        editor.findViewById(R.id.button_plus).performClick();
        // Index 0 of the add dialog starts the text screen.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(editor).getNextStartedActivity();

        TextActivity text = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        TextView preview = (TextView) text.findViewById(R.id.text_preview);
        // The text dialog opens by itself when the screen starts, which is what the answer call
        // below relies on; with no text yet the preview shows the hint.
        assertEquals(text.getString(R.string.text_hint), preview.getText().toString());
        answer("Hello", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hello", preview.getText().toString());
        preview.performClick();
        // Input of only spaces brings the hint back instead of showing blank text.
        answer("   ", DialogInterface.BUTTON_POSITIVE);
        assertEquals(text.getString(R.string.text_hint), preview.getText().toString());
        preview.performClick();
        // The negative button on a later edit drops only that edit, and the screen stays open,
        // unlike the abandoned screen at the end.
        answer("Hi there", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(text.isFinishing());

        // The pickers share one container, text_picker, so after each tab switch the current
        // fragment is looked up again.
        TextActivity.ColorPickerFragment colors = (TextActivity.ColorPickerFragment) text.getSupportFragmentManager().findFragmentById(R.id.text_picker);
        ((GridView) colors.getView().findViewById(R.id.color_grid)).performItemClick(null, 2, 2);
        // The third colour cell must set the preview colour to -769226 and store the same value as
        // text_color in the fragment's arguments.
        assertEquals(-769226, preview.getCurrentTextColor());
        assertEquals(-769226, colors.getArguments().getInt("text_color"));

        text.findViewById(R.id.tab_font).performClick();
        ShadowLooper.idleMainLooper();
        TextActivity.FontPickerFragment fonts = (TextActivity.FontPickerFragment) text.getSupportFragmentManager().findFragmentById(R.id.text_picker);
        ((ListView) fonts.getView().findViewById(R.id.font_list)).performItemClick(null, 1, 1);
        assertSame(FontManager.getTypeface(text, "dejavu_serif.ttf"), preview.getTypeface());
        assertEquals("dejavu_serif.ttf", fonts.getArguments().getString("text_font"));

        text.findViewById(R.id.tab_style).performClick();
        ShadowLooper.idleMainLooper();
        TextActivity.FontStyleFragment style = (TextActivity.FontStyleFragment) text.getSupportFragmentManager().findFragmentById(R.id.text_picker);
        // Outline on gives the preview a black shadow with a radius above 0. After that, cell 0 of
        // the colour grid turns the shadow white, so with outline on the colour grid recolours the
        // outline.
        style.outlineCheckbox.performClick();
        assertTrue(style.outlineCheckbox.isChecked());
        assertTrue(style.getArguments().getBoolean("text_outline_color"));
        assertTrue(preview.getShadowRadius() > 0);
        assertEquals(Color.BLACK, preview.getShadowColor());
        text.findViewById(R.id.tab_color).performClick();
        ShadowLooper.idleMainLooper();
        colors = (TextActivity.ColorPickerFragment) text.getSupportFragmentManager().findFragmentById(R.id.text_picker);
        ((GridView) colors.getView().findViewById(R.id.color_grid)).performItemClick(null, 0, 0);
        assertEquals(Color.WHITE, preview.getShadowColor());

        // Done plus receiveResult adds the text next to the photo, for two items.
        text.findViewById(R.id.text_done).performClick();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        assertEquals(2, editor.photoView.getItems().size());

        // Opened with no intent, a negative answer to the first dialog finishes the screen.
        TextActivity abandoned = Robolectric.buildActivity(TextActivity.class).setup().get();
        answer(null, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(abandoned.isFinishing());
    }

    /**
     * Crops a fresh 400 by 300 green image to 100 by 50; a null path asks for the bitmap itself in
     * the result instead of a file.
     */
    static CropImageActivity crop(String path) throws Exception {
        Intent intent = new Intent().putExtra("image", image("crop.png", 400, 300))
                .putExtra("output_width", 100).putExtra("output_height", 50).putExtra("output_path", path);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        activity.findViewById(R.id.crop_done).performClick();
        // A failed save keeps the screen open and shows a toast, so the wait ends on either
        // outcome.
        Await.until(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void cropGivesTheOutputSizeAsABitmapOrAJpegAndOverwritesAnExistingFile() throws Exception {
        CropImageActivity plain = crop(null);
        // Without output_path the result carries the cropped bitmap as data, at the requested 100
        // by 50.
        Bitmap bitmap = shadowOf(plain).getResultIntent().getParcelableExtra("data");
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());

        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.jpg");
        CropImageActivity saved = crop(out.getAbsolutePath());
        assertEquals(out.getAbsolutePath(), shadowOf(saved).getResultIntent().getStringExtra("output_path"));
        // With output_path the file is written and the same path returned; decoding it checks the
        // width.
        byte[] bytes = java.nio.file.Files.readAllBytes(out.toPath());
        assertEquals(100, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());

        // The file is first overwritten with one byte; the next crop must replace it with a full
        // image 100 wide.
        java.nio.file.Files.write(out.toPath(), new byte[]{1});
        CropImageActivity again = crop(out.getAbsolutePath());
        assertEquals(out.getAbsolutePath(), shadowOf(again).getResultIntent().getStringExtra("output_path"));
        bytes = java.nio.file.Files.readAllBytes(out.toPath());
        assertEquals(100, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());

        // This path puts cropped.jpg inside a file, so it cannot be created: the screen must stay
        // open and show save_failed.
        CropImageActivity refused = crop(new File(out, "cropped.jpg").getAbsolutePath());
        assertFalse(refused.isFinishing());
        assertEquals(refused.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    /** Holds the photo down and picks Crop (0) or Clip (1); the screen it opened. */
    static Intent holdAndPick(PhotoProtoActivity editor, PhotoItem photo, int entry) {
        // Down, one second of main-looper time, then up at the photo's centre makes a long press.
        // The dialog entry is then clicked and the intent started for a result is returned.
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, new float[]{photo.getCenterX(), photo.getCenterY()}));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, new float[]{photo.getCenterX(), photo.getCenterY()}));
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, entry, entry);
        ShadowLooper.idleMainLooper();
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    /** Traces from the clip view's centre along the offsets, as one stroke. */
    static ClipActivityView trace(ClipActivity clip, float[]... offsets) {
        ClipActivityView view = clip.clipView;
        // Offsets are measured from the view's centre. A 2 px step right follows the down before
        // them, and the last offset is also where the finger lifts.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, new float[]{x, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, new float[]{x + 2, y}));
        for (float[] d : offsets) view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, new float[]{x + d[0], y + d[1]}));
        float[] last = offsets[offsets.length - 1];
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, new float[]{x + last[0], y + last[1]}));
        return view;
    }

    @Test
    public void aHeldPhotoIsCroppedOrClippedInPlace() throws Exception {
        // A 200 by 200 green image with everything outside the bottom-right 100 by 100 quarter
        // painted blue, so green is left only in that corner.
        String path = image("p.png", 200, 200);
        Bitmap quarters = BitmapFactory.decodeFile(path).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(quarters);
        canvas.clipOutRect(100, 100, 200, 200);
        canvas.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(path)) {
            quarters.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoProtoActivity editor = EditorTest.open(path);
        PhotoItem photo = editor.photoView.getItems().get(0);
        // Moves the photo to a new pose; the checks at the end read back 200 as the centre x and
        // 30 as the rotation.
        photo.setPose(200, 180, 1.2f, 30);
        Intent crop = holdAndPick(editor, photo, 0);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Output height 200 matches the 200 pixel image.
        assertEquals(200, crop.getIntExtra("output_height", 0));
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().visible().get();
        View view = cropper.cropView;
        // quarter is a quarter of the view's smaller side: for a 400 by 600 view, x is 200, y is
        // 300 and quarter is 100.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, quarter = Math.min(x, y) / 2;
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, new float[]{x - 40, y}));
        // The second finger's index is packed into the action with ACTION_POINTER_INDEX_SHIFT. The
        // fingers go from 80 px apart to 40 px apart, a pinch in, then the remaining finger drags
        // quarter right and down.
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{x - 40, y}, new float[]{x + 40, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, new float[]{x - 20, y}, new float[]{x + 20, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{x - 20, y}, new float[]{x + 20, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, new float[]{x - 20 + quarter, y + quarter}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, new float[]{x - 20 + quarter, y + quarter}));
        cropper.findViewById(R.id.crop_done).performClick();
        Await.until(cropper::isFinishing);
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The editor must take the very bitmap from the result as the photo's bitmap.
        assertSame(shadowOf(cropper).getResultIntent().getParcelableExtra("data"), photo.getBitmap());
        // Checks (1,198), (100,99) and (198,1) across the result. The source had green only where
        // both x and y are at least 100, so all three being green shows the crop kept just that
        // corner.
        for (int at : new int[]{1, 100, 198}) assertEquals(Color.GREEN, photo.getBitmap().getPixel(at, 199 - at));

        Intent clip = holdAndPick(editor, photo, 1);
        ClipActivity unclipped = Robolectric.buildActivity(ClipActivity.class, clip).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // Reset then done with no stroke must leave the cropped photo as it was, still green at
        // pixel 2,2.
        unclipped.findViewById(R.id.clip_reset).performClick();
        unclipped.findViewById(R.id.clip_done).performClick();
        shadowOf(editor).receiveResult(clip, Activity.RESULT_OK, shadowOf(unclipped).getResultIntent());
        Bitmap cropped = photo.getBitmap();
        assertEquals(Color.GREEN, cropped.getPixel(2, 2));

        clip = holdAndPick(editor, photo, 1);
        ClipActivity clipper = Robolectric.buildActivity(ClipActivity.class, clip).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // A 60 px square stroke from the centre. The first point comes back as 100, the middle of
        // the 200 pixel bitmap, so the result points are in bitmap pixels.
        trace(clipper, new float[]{60, 0}, new float[]{60, 60}, new float[]{0, 60});
        clipper.findViewById(R.id.clip_done).performClick();
        float[] xs = shadowOf(clipper).getResultIntent().getFloatArrayExtra("points_x");
        assertEquals(100, xs[0], 0.01);
        shadowOf(editor).receiveResult(clip, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
        // Inside the traced square stays green, while pixel 2,2, outside it, becomes fully
        // transparent; the photo keeps its centre x and rotation.
        assertEquals(Color.GREEN, photo.getBitmap().getPixel((int) (xs[0] + xs[1]) / 2, 110));
        assertEquals(0, Color.alpha(photo.getBitmap().getPixel(2, 2)));
        assertEquals(200, photo.getCenterX(), 0);
        assertEquals(30, photo.getRotationDegrees(), 0);
    }

    @Test
    public void aDragTracesTheClipOverThePhotoAndAPinchRescalesIt() throws Exception {
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class,
                new Intent().putExtra("image", image("clip.png", 200, 200))).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ClipActivityView view = clip.clipView;
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // The image's top edge on screen sits half its 200 pixel height, times the scrap scale,
        // above the centre; 3 px below it must already be green.
        float top = y - 100 * view.getScrap().getScale();
        assertEquals(Color.GREEN, shown.getPixel((int) x, (int) top + 3));
        // Stroke to 40,0 then 40,30; the last stored point must equal that last offset, 40 and 30.
        trace(clip, new float[]{40, 0}, new float[]{40, 30});
        float[] xs = view.getPointsX(), ys = view.getPointsY();
        assertEquals(40, xs[xs.length - 1], 0.01);
        assertEquals(30, ys[ys.length - 1], 0.01);

        float scale = view.getScrap().getScale();
        // Two fingers 40 px apart spread to 80 px apart. The same move is sent twice, and the
        // scale must end exactly doubled, so a repeated identical move must not double it again.
        // The last stored x goes from 40 to 80, so the traced points scale with the image.
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, new float[]{x, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{x, y}, new float[]{x + 40, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, new float[]{x - 20, y}, new float[]{x + 60, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, new float[]{x - 20, y}, new float[]{x + 60, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{x - 20, y}, new float[]{x + 60, y}));
        view.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, new float[]{x - 20, y}));
        assertEquals(scale * 2, view.getScrap().getScale(), 0.01);
        assertEquals(80, view.getPointsX()[xs.length - 1], 0.01);

        clip.findViewById(R.id.clip_done).performClick();
        // The result is in image pixels: the 30 px offset drawn at the old scale, divided by that
        // scale and added to the centre 100. At scale 2 that gives 115.
        assertEquals(100 + 30 / scale, shadowOf(clip).getResultIntent().getFloatArrayExtra("points_y")[xs.length - 1], 0.01);
    }
}
