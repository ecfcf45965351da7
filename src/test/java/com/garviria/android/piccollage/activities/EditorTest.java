/*
 * Robolectric tests of the collage editor, PhotoProtoActivity, against a CollageServer stub with
 * user ann signed in. Native graphics mode gives bitmaps real pixels, which is what lets contrast
 * be measured and the saved JPEG be decoded. Helpers write photo files, open the editor and wait
 * for its photos, pick add-menu entries, find views by text and measure label contrast. Canvas
 * gestures are synthetic touch events from Await.motion, and the main looper's clock is moved
 * forward so animations can finish before their results are checked.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import com.amazon.headtracking.HeadTracker;
import com.amazon.headtracking.HeadTrackingEvent;
import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.controller.CollageEvent;
import com.garviria.android.piccollage.controller.EventBus;
import com.garviria.android.piccollage.controller.oauth.RefreshableToken;
import com.garviria.android.piccollage.model.Collage;
import com.garviria.android.piccollage.view.PhotoItem;
import com.garviria.picsearch.google.R;
import com.garviria.stubs.CollageServer;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        server.addUser("ann", "Ann", "pw");
        // Signs the app in as ann with a token the stub issued, before any editor opens.
        AuthManager.getInstance().setToken(new RefreshableToken(server.issueToken("ann"), "r", 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    static String file(String name, byte[] data) throws Exception {
        // Writes into the app's cache directory and returns the absolute path that the editor's
        // photos extra takes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file.getAbsolutePath();
    }

    static PhotoProtoActivity open(String... photos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoProtoActivity.class)
                .putStringArrayListExtra("photos", new ArrayList<>(List.of(photos)));
        PhotoProtoActivity editor = Robolectric.buildActivity(PhotoProtoActivity.class, intent).setup().get();
        // The wait ends once every path is on the canvas or once any toast shows, so a photo that
        // fails to load returns early instead of timing out.
        Await.until(() -> editor.photoView.getItems().size() == photos.length || ShadowToast.getLatestToast() != null);
        return editor;
    }

    /** Picks an entry of the editor's add menu; what it started. */
    static Intent addMenu(PhotoProtoActivity editor, int entry) {
        // Opens the add menu from the plus button, clicks row entry of the latest alert dialog,
        // and idles the looper so the start is recorded. The result is null if the entry started
        // nothing.
        editor.findViewById(R.id.button_plus).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, entry, entry);
        ShadowLooper.idleMainLooper();
        return shadowOf(editor).getNextStartedActivity();
    }

    /** The view that shows the text, on screen or not. */
    static android.view.View withText(android.view.View view, String text) {
        // Depth-first search in child order for the first TextView whose text matches exactly;
        // null when none does, and visibility isn't checked.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The word's contrast on its button's image. */
    static double contrast(android.view.ViewGroup button) {
        // Samples the image at pixel (24, 24) and the label's text colour, then divides the
        // lighter luminance plus 0.05 by the darker plus 0.05. For example, white text (1.0) on
        // black (0.0) gives 1.05 / 0.05 = 21, and equal colours give 1.
        int image = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) button.getChildAt(0)).getDrawable()).getBitmap().getPixel(24, 24);
        float word = Color.luminance(((android.widget.TextView) button.getChildAt(1)).getCurrentTextColor()), back = Color.luminance(image);
        return (Math.max(word, back) + 0.05) / (Math.min(word, back) + 0.05);
    }

    static float[] at(float x, float y) {
        return new float[]{x, y};
    }

    @Test
    public void photosAreMovedScaledPulsedAndDeleted() throws Exception {
        PhotoProtoActivity editor = open(file("a.jpg", Await.jpeg(Color.RED, 80, 60)), file("b.jpg", Await.jpeg(Color.BLUE, 80, 60)));
        List<PhotoItem> items = editor.photoView.getItems();
        assertEquals(2, items.size());
        int[] buttons = {R.id.delete_button, R.id.button_plus, R.id.button_frame, R.id.button_share, R.id.button_post};
        int[] words = {R.string.delete_collage, R.string.add_collage, R.string.change_frame, R.string.share, R.string.post};
        // Each bottom button's label is child 1 of its parent group and must read against child
        // 0's image at a ratio of at least 4.5.
        for (int i = 0; i < buttons.length; i++) {
            android.view.ViewGroup button = (android.view.ViewGroup) editor.findViewById(buttons[i]).getParent();
            assertEquals(editor.getString(words[i]), ((android.widget.TextView) button.getChildAt(1)).getText().toString());
            assertTrue(contrast(button) >= 4.5);
        }
        // Kept so that the highlighted delete button can be compared with its resting look later.
        double resting = contrast((android.view.ViewGroup) editor.deleteButton.getParent());
        PhotoItem top = items.get(1);
        float x = top.getCenterX(), y = top.getCenterY();

        // A one-finger drag moves this photo's centre by exactly the finger's offset, here 30
        // across and 40 down.
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, at(x, y)));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, at(x + 30, y + 40)));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, at(x + 30, y + 40)));
        assertEquals(x + 30, top.getCenterX(), 0.01);
        assertEquals(y + 40, top.getCenterY(), 0.01);
        // A second of looper time lets anything still animating settle before the next gesture.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        float scale = top.getScale();
        x = top.getCenterX();
        y = top.getCenterY();
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, at(x, y)));
        // The second finger goes down as pointer index 1, encoded into the action by shifting the
        // index by ACTION_POINTER_INDEX_SHIFT. The fingers start 20 apart and end 40 apart, so the
        // pinch doubles the scale: 40 / 20 = 2.
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at(x, y), at(x + 20, y)));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, at(x, y), at(x + 40, y)));
        assertEquals(scale * 2, top.getScale(), 0.01);
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at(x, y), at(x + 40, y)));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, at(x, y)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // A tap without movement starts a pulse: the item is busy 150 ms later and idle again
        // after another second.
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, at(x, y)));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, at(x, y)));
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(top.isBusy());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(top.isBusy());

        // Dragging onto the delete target's centre selects the delete button and highlights the
        // item before release. The highlighted label must still reach 4.5 and must differ from the
        // resting ratio by more than 0.5.
        RectF trash = editor.getDeleteTarget();
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, at(x, y)));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, at(trash.centerX(), trash.centerY())));
        assertTrue(editor.deleteButton.isSelected());
        assertTrue(top.isHighlighted());
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        double highlighted = contrast((android.view.ViewGroup) editor.deleteButton.getParent());
        assertTrue(highlighted >= 4.5);
        assertNotEquals(resting, highlighted, 0.5);
        // Releasing over the target removes the dragged photo, so only the first one remains.
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, at(trash.centerX(), trash.centerY())));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(editor.deleteButton.isSelected());
        assertEquals(List.of(items.get(0)), editor.photoView.getItems());
    }

    @Test
    public void devicePhotosPickedThroughThePickerStandOnTheCanvas() throws Exception {
        PhotoProtoActivity editor = open();
        // The picker must be a GET_CONTENT for any image type.
        Intent picker = addMenu(editor, 3);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        Uri first = Uri.parse("content://media/external/images/1"), second = Uri.parse("content://media/external/images/2");
        // Each returned URI is backed by a registered JPEG stream, and both arrive in ClipData, as
        // a multi-select picker returns them.
        shadowOf(editor.getContentResolver()).registerInputStream(first, new ByteArrayInputStream(Await.jpeg(Color.RED, 80, 60)));
        shadowOf(editor.getContentResolver()).registerInputStream(second, new ByteArrayInputStream(Await.jpeg(Color.BLUE, 40, 30)));
        ClipData picked = new ClipData("photos", new String[]{"image/jpeg"}, new ClipData.Item(first));
        picked.addItem(new ClipData.Item(second));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, result);
        Await.until(() -> editor.photoView.getItems().size() == 2);
    }

    @Test
    public void aFixedPhotoComesBackFromTheDeleteTarget() throws Exception {
        PhotoProtoActivity editor = open(file("a.jpg", Await.jpeg(Color.RED, 80, 60)));
        PhotoItem photo = editor.photoView.getItems().get(0);
        // Even when dropped on the delete target, a fixed photo stays on the canvas, and a second
        // later it is no longer animating.
        photo.setFixed(true);
        float x = photo.getCenterX(), y = photo.getCenterY();
        RectF trash = editor.getDeleteTarget();
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, at(x, y)));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, at(trash.centerX(), trash.centerY())));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, at(trash.centerX(), trash.centerY())));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of(photo), editor.photoView.getItems());
        assertFalse(photo.isAnimating());
    }

    @Test
    public void headTrackingMovesTheCanvas() throws Exception {
        PhotoProtoActivity editor = open(file("a.jpg", Await.jpeg(Color.RED, 80, 60)));
        // The canvas moves opposite to the event, in density-scaled pixels: with density 1, the
        // event (10, -5) maps the origin to (-10, 5).
        HeadTracker.report(new HeadTrackingEvent(10, -5));
        float[] origin = {0, 0};
        editor.photoView.getCanvasMatrix().mapPoints(origin);
        float density = editor.getResources().getDisplayMetrics().density;
        assertEquals(-10 * density, origin[0], 0.01);
        assertEquals(5 * density, origin[1], 0.01);
    }

    @Test
    public void savingWritesAJpegToTheGalleryAndPostsIt() throws Exception {
        PhotoProtoActivity editor = open(file("a.jpg", Await.jpeg(Color.RED, 80, 60)));
        // Spaces at both ends; the stub must receive the caption trimmed to "sunny".
        editor.captionEditor.setText(" sunny ");
        final List<CollageEvent> posted = new ArrayList<>();
        // An Otto subscriber that records each CollageEvent posted on the app's bus; it is
        // unregistered at the end.
        Object subscriber = new Object() {
            @Subscribe
            public void on(CollageEvent event) {
                posted.add(event);
            }
        };
        EventBus.getInstance().register(subscriber);
        editor.findViewById(R.id.button_post).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(editor.getString(R.string.saved_collage), ShadowToast.getTextOfLatestToast());
        // Posting saves a JPEG as wide as the canvas view and reports it to the media scanner. It
        // also uploads the collage with its caption, and its metadata holds an items key.
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(saved).toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(editor.photoView.getWidth(), jpeg.getWidth());
        CollageServer.Collage held = server.collages.values().iterator().next();
        assertEquals("sunny", held.caption);
        assertTrue(held.metadata.contains("\"items\""));

        // The editor's result is handed to a new HomeActivity as if its create action had returned
        // it.
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        android.widget.TextView createAction = (android.widget.TextView) withText(home.getWindow().getDecorView(), home.getString(R.string.create));
        // The create label must fit inside its view: top compound padding plus the laid-out text
        // height is no more than the view's height.
        assertTrue(createAction.getCompoundPaddingTop() + createAction.getLayout().getHeight() <= createAction.getHeight());
        // Cleared so the next started activity taken is the one the create click launched.
        shadowOf(home).clearNextStartedActivities();
        createAction.performClick();
        Intent create = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PhotoProtoActivity.class.getName(), create.getComponent().getClassName());
        shadowOf(home).receiveResult(create, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        // The last CollageEvent carries exactly the metadata the stub received.
        assertEquals(held.metadata, posted.get(posted.size() - 1).getData());
        EventBus.getInstance().unregister(subscriber);
    }

    @Test
    public void failuresShowTheirToasts() throws Exception {
        // A file that isn't an image is reported with the memory-low message.
        PhotoProtoActivity unreadable = open(file("bad.jpg", "not an image".getBytes()));
        assertEquals(unreadable.getString(R.string.memory_low_exception), ShadowToast.getTextOfLatestToast());

        PhotoProtoActivity editor = open(file("a.jpg", Await.jpeg(Color.RED, 80, 60)));
        // With the stub failing with 500, posting ends in the saving-error toast.
        server.failWith = 500;
        editor.findViewById(R.id.button_post).performClick();
        Await.until(() -> editor.getString(R.string.PhotoProtoActivity_error_saving_toast).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingWithChangesAsksFirst() throws Exception {
        PhotoProtoActivity editor = open(file("a.jpg", Await.jpeg(Color.RED, 80, 60)));
        PhotoItem photo = editor.photoView.getItems().get(0);
        // Moving the photo makes the editor ask before leaving: back shows a confirm dialog
        // instead of finishing, and its positive button then finishes.
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_DOWN, at(photo.getCenterX(), photo.getCenterY())));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_MOVE, at(photo.getCenterX() + 30, photo.getCenterY())));
        editor.photoView.dispatchTouchEvent(Await.motion(MotionEvent.ACTION_UP, at(photo.getCenterX(), photo.getCenterY())));
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void anEchoStartsFromTheCollageAndEndsTheEditor() throws Exception {
        server.addCollage("c2", "ann", "beach", Await.jpeg(Color.GREEN, 80, 60));
        String json = "{\"id\":\"c2\",\"large_image_url\":\"" + server.url() + "/images/collages/c2/large\"}";
        // Opens the editor for stored collage c2, and its large image becomes one fixed item.
        Intent intent = Collage.newIntent(RuntimeEnvironment.getApplication(), "c2", "public", json);
        PhotoProtoActivity editor = Robolectric.buildActivity(PhotoProtoActivity.class, intent).setup().get();
        Await.until(() -> editor.photoView.getItems().size() == 1);
        assertTrue(editor.photoView.getItems().get(0).isFixed());
        // Posting finishes the editor with RESULT_OK and stores a new collage, c1, whose parent is
        // c2, while c2 keeps its caption.
        editor.findViewById(R.id.button_post).performClick();
        Await.until(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("beach", server.collages.get("c2").caption);
        assertEquals("c2", server.collages.get("c1").parentId);
    }
}
