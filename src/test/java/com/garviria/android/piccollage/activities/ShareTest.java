/*
 * Robolectric tests of sharing. They cover the editor's share menu, which saves to the gallery,
 * sends to another app, shares the caption and posts to the stub server, and the share popup on a
 * public collage page. Each test runs against a fresh CollageServer stub with user ann logged in
 * through CbAuthenticator. shareMenuFromTheEditor opens the editor on one red JPEG with the
 * caption sunny and returns the ShareMenuActivity the editor starts, so three tests begin from the
 * same menu. pick drives the popup on the collage page and answers its confirm dialog.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.view.fragments.ShareAction;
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
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        Await.freshFileProvider();
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        server.addUser("ann", "Ann", "pw");
        // Logs in with the name and password registered on the line above, so this must follow
        // addUser.
        new CbAuthenticator().login("ann", "pw");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The editor, on one photo with a caption, opens its share menu. */
    static ShareMenuActivity shareMenuFromTheEditor() throws Exception {
        // Writes a 40 by 30 red JPEG into the cache directory as the single photo handed to the
        // editor.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Await.jpeg(Color.RED, 40, 30));
        }
        PhotoProtoActivity editor = Robolectric.buildActivity(PhotoProtoActivity.class, new Intent()
                .putStringArrayListExtra("photos", new ArrayList<>(List.of(photo.getAbsolutePath())))).setup().get();
        // Waits for the photo to be on the canvas before the caption is set and share is clicked.
        Await.until(() -> editor.photoView.getItems().size() == 1);
        editor.captionEditor.setText("sunny");
        editor.findViewById(R.id.button_share).performClick();
        // peek leaves the intent queued, so getNextStartedActivity on the next line still returns
        // it.
        Await.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent menu = shadowOf(editor).getNextStartedActivity();
        // The caption typed in the editor must reach the menu as saved_caption; the caption-share
        // and post checks below depend on it.
        assertEquals("sunny", menu.getStringExtra("saved_caption"));
        return Robolectric.buildActivity(ShareMenuActivity.class, menu).setup().get();
    }

    @Test
    public void saveToTheGalleryHappensOnce() throws Exception {
        ShareMenuActivity menu = shareMenuFromTheEditor();
        shadowOf(menu).clickMenuItem(R.id.menu_save);
        // Once the first save has been scanned, a 300 ms wall-clock pause lets late work finish. A
        // second click plus half a second of main-looper time must then still leave exactly one
        // saved path.
        Await.until(() -> ShadowMediaScannerConnection.getSavedPaths().size() == 1);
        long settled = System.currentTimeMillis() + 300;
        Await.until(() -> System.currentTimeMillis() > settled);
        shadowOf(menu).clickMenuItem(R.id.menu_save);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    @Test
    public void sharesGoToTheChosenAppOrCarryTheCaption() throws Exception {
        // Registers one fake app that answers ACTION_SEND for image/jpeg, so the share list is
        // expected to hold exactly that one entry.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.photos";
        app.activityInfo.name = "org.example.photos.Share";
        app.activityInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), app);
        ShareMenuActivity menu = shareMenuFromTheEditor();
        ListView apps = (ListView) menu.findViewById(R.id.share_apps);
        assertEquals(1, apps.getAdapter().getCount());
        apps.performItemClick(null, 0, 0);
        Await.until(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent send = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("org.example.photos.Share", send.getComponent().getClassName());
        // The send intent must name the chosen app's class directly and carry the image as
        // EXTRA_STREAM.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The caption share goes through a chooser: the real send intent is wrapped as its
        // EXTRA_INTENT, and its text is the caption followed by the hashtag.
        shadowOf(menu).clickMenuItem(R.id.menu_share_caption);
        Await.until(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        Intent withCaption = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sunny #piccollage", withCaption.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void postingEndsTheMenuAndAFailureShowsTheToast() throws Exception {
        ShareMenuActivity failing = shareMenuFromTheEditor();
        // With a 500 from the stub, posting must end in the share_error_failed toast, with the
        // latest dialog closed and the menu still open.
        server.failWith = 500;
        shadowOf(failing).clickMenuItem(R.id.menu_post);
        Await.until(() -> failing.getString(R.string.share_error_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(failing.isFinishing());

        // Normal answers again, on a new menu. A successful post finishes with RESULT_OK, returns
        // the caption and ACTION_POST_TO_PICCOLLAGE, and stores the caption on the server's
        // collage.
        server.failWith = 0;
        ShareMenuActivity menu = shareMenuFromTheEditor();
        shadowOf(menu).clickMenuItem(R.id.menu_post);
        Await.until(menu::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        Intent result = shadowOf(menu).getResultIntent();
        assertEquals("sunny", result.getStringExtra("extra_caption"));
        assertEquals(ShareAction.ACTION_POST_TO_PICCOLLAGE, result.getSerializableExtra("extra_share_action"));
        // Reads the first stored collage; this test adds none itself, so the one created by the
        // post is expected to be the only one.
        assertEquals("sunny", server.collages.values().iterator().next().caption);
    }

    /**
     * Opens the share popup, clicks its child at index item, waits for a dialog to show and
     * answers it. A button of 0 cancels the dialog instead, since the AlertDialog button constants
     * are nonzero. The looper is idled at the end, so the chosen action's posted work has run
     * before the caller checks.
     */
    static void pick(PublicCollageActivity activity, int item, int button) {
        activity.findViewById(R.id.collage_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(item).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (button == 0) dialog.cancel(); else ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aConfirmedShareRunsItsActionAndACancelledOneNone() {
        // c1 carries a real 40 by 30 JPEG here.
        server.addCollage("c1", "ann", "beach", Await.jpeg(Color.RED, 40, 30));
        // The stub's facebookToken and the facebook_access_token preference written once the page
        // is loaded both hold fb.
        server.facebookToken = "fb";
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        PublicCollageActivity activity = Robolectric.buildActivity(PublicCollageActivity.class,
                PublicCollageActivity.newIntent(RuntimeEnvironment.getApplication(), "c1")).setup().visible().get();
        Await.until(() -> activity.collageStore.getCollage("c1") != null);
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).edit().putString("facebook_access_token", "fb").commit();

        // Popup item 5 copies the collage link: cancelling or pressing the negative button must
        // leave the clipboard empty, and only the positive button writes the link for c1.
        pick(activity, 5, 0);
        assertFalse(clipboard.hasPrimaryClip());
        pick(activity, 5, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(clipboard.hasPrimaryClip());
        pick(activity, 5, DialogInterface.BUTTON_POSITIVE);
        assertEquals("piccollage://collage/c1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Item 2, confirmed, must make the stub record one post whose text is the collage caption
        // beach.
        pick(activity, 2, DialogInterface.BUTTON_POSITIVE);
        Await.until(() -> server.facebookPosts.size() == 1);
        assertEquals("beach", server.facebookPosts.get(0));
    }
}
