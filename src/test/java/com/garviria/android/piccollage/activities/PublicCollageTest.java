/*
 * Tests the public collage page and the ways into it: a deep link handled by MainActivity, a push
 * message handled by GCMIntentService, and echo and creator taps. The fixture has c1 by ann and c2
 * by bob, with c2's parentId set to c1 so it counts as c1's echo; both carry the same 40 by 40 red
 * JPEG. open() builds the page for an id, waits until the activity's collageStore holds that
 * collage, and idles the looper so the views are filled before assertions. Login follows the same
 * pattern as the other tests: a login start for result, a CbAuthenticator login, then
 * receiveResult with RESULT_OK.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.multitouch.photoproto.GCMIntentService;
import com.garviria.android.piccollage.multitouch.photoproto.activities.MainActivity;
import com.garviria.android.piccollage.view.fragments.CollageShowFragment;
import com.garviria.picsearch.google.R;
import com.garviria.stubs.CollageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicCollageTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        // Reset for each test before the server starts and before any activity is built.
        Await.freshFileProvider();
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        server.addUser("ann", "Ann", "pw");
        server.addUser("bob", "Bob", "pw");
        // A real JPEG is needed because the page decodes it into the image view, and the centring
        // check maps its 40 by 40 bounds.
        byte[] jpeg = Await.jpeg(Color.RED, 40, 40);
        server.addCollage("c1", "ann", "beach", jpeg);
        // parentId marks c2 as an echo of c1.
        server.addCollage("c2", "bob", "echo", jpeg).parentId = "c1";
    }

    @After
    public void stop() {
        server.stop();
    }

    static PublicCollageActivity open(String id) {
        PublicCollageActivity activity = Robolectric.buildActivity(PublicCollageActivity.class,
                PublicCollageActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().visible().get();
        // The collage arrives asynchronously; polling collageStore tells when it is there.
        Await.until(() -> activity.collageStore.getCollage(id) != null);
        // Idled so view updates posted after the load run before the caller asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String text(PublicCollageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deepLinkOpensTheCollageAndSkipsTheSplash() {
        // The BROWSABLE category lets a link from a browser match; resolveActivity checks that the
        // manifest routes it to MainActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("piccollage://collage/c1")).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicCollageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c1", opened.getStringExtra("collage_id"));
        // There is no second start, so the splash is skipped for a collage link.
        assertNull(shadowOf(main).getNextStartedActivity());

        MainActivity unknown = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("piccollage://user/ann"))).setup().get();
        // A link to a user rather than a collage starts nothing.
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void theCollageShowsWithItsImageLikesAndEchoes() throws Exception {
        PublicCollageActivity activity = open("c1");
        assertEquals("beach", text(activity, R.id.collage_caption));
        assertEquals("Ann", text(activity, R.id.collage_creator));
        CollageShowFragment show = (CollageShowFragment) activity.getSupportFragmentManager().findFragmentById(R.id.collage_container);
        ImageView image = (ImageView) show.getView().findViewById(R.id.collage_image);
        // Waits for both the bitmap in the image view and the web view's loadDataWithBaseURL call.
        Await.until(() -> image.getDrawable() != null && shadowOf((android.webkit.WebView) show.getView().findViewById(R.id.collage_web)).getLastLoadDataWithBaseURL() != null);
        android.graphics.RectF shown = new android.graphics.RectF(0, 0, 40, 40);
        // Mapping the bitmap's 40 by 40 bounds through the image matrix gives where it is drawn; a
        // centre within 1 pixel of half the view width means it is centred horizontally.
        image.getImageMatrix().mapRect(shown);
        assertEquals(image.getWidth() / 2f, shown.centerX(), 1);
        assertEquals(View.GONE, show.getView().findViewById(R.id.collage_progress).getVisibility());
        long now = android.os.SystemClock.uptimeMillis();
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        // A down and an up 50 ms apart at the centre make a tap; after a second of idling, the
        // collage bar is gone.
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.collage_bar).getVisibility());

        // bob's existing like plus ann's new one make the count 2.
        server.collages.get("c1").likes.add("bob");
        new CbAuthenticator().login("ann", "pw");
        activity.findViewById(R.id.like_toggle).performClick();
        Await.until(() -> "2".equals(text(activity, R.id.like_number)));

        GridView echoes = (GridView) activity.findViewById(R.id.echoes_grid);
        // The grid counts one cell more than the echoes: c1 has one echo, c2, and the count is 2.
        Await.until(() -> echoes.getAdapter().getCount() == 2);
        assertEquals("c2", ((com.garviria.android.piccollage.model.gson.WebPhoto) echoes.getAdapter().getItem(0)).getId());
        // Tapping position 0 starts the editor for result with c1's id rather than the echo's, so
        // position 0 acts on the shown collage itself.
        echoes.performItemClick(null, 0, 0);
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoProtoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("c1", editor.getStringExtra("collage_id"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The broadcast tells the page that connectivity changed; after idling, the offline banner
        // shows.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.offline_banner).getVisibility());
    }

    @Test
    public void theOwnerEditsTheCaptionAndDeletesTheCollage() throws Exception {
        // Logged in as ann before opening, so the page treats her as c1's owner and allows the
        // edits.
        new CbAuthenticator().login("ann", "pw");
        PublicCollageActivity activity = open("c1");
        activity.findViewById(R.id.collage_caption).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view is the caption EditText.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("sunset");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The caption must change both on screen and on the stub.
        Await.until(() -> "sunset".equals(text(activity, R.id.collage_caption)));
        assertEquals("sunset", server.collages.get("c1").caption);

        // Deleting asks for a confirm; after it the activity finishes and c1 is gone from the
        // server.
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(activity::isFinishing);
        assertFalse(server.collages.containsKey("c1"));
    }

    @Test
    public void tapsBeforeTheCollageShowsDoNothingAndARefusedLikeIsPutBack() {
        // zz is not on the server, so this page never gets a collage.
        PublicCollageActivity unknown = Robolectric.buildActivity(PublicCollageActivity.class,
                PublicCollageActivity.newIntent(RuntimeEnvironment.getApplication(), "zz")).setup().visible().get();
        unknown.findViewById(R.id.like_toggle).performClick();
        unknown.findViewById(R.id.collage_share).performClick();
        assertFalse(((android.widget.ToggleButton) unknown.findViewById(R.id.like_toggle)).isChecked());
        // Neither tap had an effect: the toggle stayed unchecked and no share popup appeared.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        PublicCollageActivity activity = open("c1");
        android.widget.ToggleButton like = (android.widget.ToggleButton) activity.findViewById(R.id.like_toggle);
        like.performClick();
        // The toggle checks at once on the tap, before any reply.
        assertTrue(like.isChecked());
        // Logged out here, the like is not stored: the toggle unchecks again and c1 keeps no
        // likes.
        Await.until(() -> !like.isChecked());
        assertTrue(server.collages.get("c1").likes.isEmpty());
    }

    @Test
    public void echoesAskForLoginFirstAndReloadAfterAnEchoAndProfileTapOpensTheCreator() throws Exception {
        PublicCollageActivity activity = open("c2");
        GridView echoes = (GridView) activity.findViewById(R.id.echoes_grid);
        // c2 has no echoes, so the count of 1 is that one extra cell.
        Await.until(() -> echoes.getAdapter() != null && echoes.getAdapter().getCount() == 1);
        echoes.performItemClick(null, 0, 0);
        // Logged out, the cell tap and the echo button each start login for result; only the first
        // intent is answered below.
        Intent plusLogin = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PicLoginActivity.class.getName(), plusLogin.getComponent().getClassName());
        activity.findViewById(R.id.collage_echo).performClick();
        assertEquals(PicLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        new CbAuthenticator().login("ann", "pw");
        shadowOf(activity).receiveResult(plusLogin, android.app.Activity.RESULT_OK, new Intent());
        // After the result, the pending cell action goes on and starts the editor.
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(PhotoProtoActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        activity.findViewById(R.id.collage_echo).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("c2", editor.getStringExtra("collage_id"));
        // The editor receives the collage as JSON, including its large image URL.
        assertTrue(editor.getStringExtra("collage_json").contains("large_image_url"));
        server.addCollage("c3", "ann", "echo two", new byte[]{1}).parentId = "c2";
        // Returning RESULT_OK from the editor makes the page reload its echoes, now including c3.
        shadowOf(activity).receiveResult(editor, android.app.Activity.RESULT_OK, new Intent());
        Await.until(() -> echoes.getAdapter().getCount() == 2);
        // The creator gone was never added as a user, so c4 has no known creator.
        server.addCollage("c4", "gone", "echo of a closed account", new byte[]{1}).parentId = "c2";
        shadowOf(activity).receiveResult(editor, android.app.Activity.RESULT_OK, new Intent());
        Await.until(() -> echoes.getAdapter().getCount() == 3);
        ShadowLooper.idleMainLooper();
        // Idled so the grid lays out its three cells.
        assertEquals(3, echoes.getChildCount());
        // Position 1 opens c4's page, which the test then builds from the recorded intent.
        echoes.performItemClick(null, 1, 0);
        PublicCollageActivity orphan = Robolectric.buildActivity(PublicCollageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Await.until(() -> orphan.collageStore.getCollage("c4") != null);
        ShadowLooper.idleMainLooper();
        // With no user found for the creator, the name is empty and tapping it starts nothing.
        assertEquals("", text(orphan, R.id.collage_creator));
        shadowOf(orphan).clearNextStartedActivities();
        orphan.findViewById(R.id.collage_creator).performClick();
        assertNull(shadowOf(orphan).getNextStartedActivity());

        // On c2, the creator tap opens bob's profile with the user as a parcelable extra.
        activity.findViewById(R.id.collage_creator).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("bob", ((com.garviria.android.piccollage.model.gson.PicUser) profile.getParcelableExtra("user")).getId());
    }

    @Test
    public void theShareQuickActionListsTargetsAndHandsTheImageOn() {
        PublicCollageActivity activity = open("c1");
        activity.findViewById(R.id.collage_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup list = (ViewGroup) popup.getContentView();
        // The popup lists seven share targets, and the fifth is the more action.
        assertEquals(7, list.getChildCount());
        assertEquals(activity.getString(R.string.more_action), ((TextView) list.getChildAt(4)).getText().toString());
        list.getChildAt(4).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the dialog starts a chooser that wraps an ACTION_SEND with the image as
        // EXTRA_STREAM, and the popup is dismissed.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aPushMessageFetchesTheCollageAndNotifies() throws Exception {
        GCMIntentService service = Robolectric.setupIntentService(GCMIntentService.class);
        // onHandleIntent is protected in IntentService, so it is called through reflection to run
        // each message synchronously.
        java.lang.reflect.Method handle = GCMIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, new Intent().putExtra("collage_id", "c1"));
        // One message per collage, each leading to its own notification, so two in all.
        handle.invoke(service, new Intent().putExtra("collage_id", "c2"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (android.app.Notification notification : shadowOf(manager).getAllNotifications()) {
            // android.text is the notification's text extra; it must equal the caption of the
            // collage named in the content intent.
            String caption = notification.extras.getString("android.text");
            assertEquals(server.collages.get(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("collage_id")).caption, caption);
        }
    }
}
