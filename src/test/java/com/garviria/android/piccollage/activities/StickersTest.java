/*
 * Robolectric tests of the sticker picker, each against a fresh CollageServer stub. They cover
 * downloading and unpacking bundles, picking up to a limit, refusing a bundle zip with an entry
 * outside its folder, and the offline page. grid waits for a bundle's page fragment, tagged with
 * the bundle id, and returns its sticker grid; pick clicks one cell the way a tap would. The first
 * test runs the whole path from the editor's add menu to StickersActivity and back, handing the
 * picker's result intent to the editor.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.controller.StickerManager;
import com.garviria.android.piccollage.view.fragments.StickerBundleFragment;
import com.garviria.picsearch.google.R;
import com.garviria.stubs.CollageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    static GridView grid(StickersActivity activity, String bundleId) {
        // Bundle pages appear after setup, so the lookup first waits until a fragment tagged with
        // the bundle id exists.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(bundleId) != null);
        StickerBundleFragment page = (StickerBundleFragment) activity.getSupportFragmentManager().findFragmentByTag(bundleId);
        return (GridView) page.getView().findViewById(R.id.sticker_grid);
    }

    static void pick(GridView grid, int position) {
        // Passes a real cell view from the adapter, with the position used as both position and
        // id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void stickersAreDownloadedPickedAndPutOnTheCanvas() throws Exception {
        // A 40 by 40 grey PNG in the cache is the one photo the editor opens.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoProtoActivity editor = Robolectric.buildActivity(PhotoProtoActivity.class, new Intent()
                .putStringArrayListExtra("photos", new ArrayList<>(List.of(photo.getAbsolutePath())))).setup().get();
        Await.until(() -> editor.photoView.getItems().size() == 1);
        editor.findViewById(R.id.button_plus).performClick();
        // Index 1 of the add dialog is the sticker entry, as the intent checked below shows.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Await.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickersActivity.class.getName(), request.getComponent().getClassName());
        // The editor asks for at most 30 stickers and hands over its state as key_memento, which
        // is expected to mention items.
        assertEquals(30, request.getIntExtra("max_choices", 0));
        assertTrue(request.getStringExtra("key_memento").contains("items"));

        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class, request).setup().visible().get();
        GridView grid = grid(stickers, "animals");
        Await.until(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        // A finished download leaves the page's progress bar at 100 and the first sticker unpacked
        // under the bundles dir.
        assertEquals(100, ((ProgressBar) ((View) grid.getParent()).findViewById(R.id.sticker_progress)).getProgress());
        assertTrue(new File(StickerManager.getInstance().getBundlesDir(), "animals/0.png").isFile());
        // Clicks 0, 2, 0, 1. Only two stickers come back, so the second click on 0 takes it out
        // again; 2 and 1 remain, with 2 first in the order picked.
        pick(grid, 0);
        pick(grid, 2);
        pick(grid, 0);
        pick(grid, 1);
        stickers.findViewById(R.id.stickers_done).performClick();
        ArrayList<String> picked = shadowOf(stickers).getResultIntent().getStringArrayListExtra("stickers");
        assertEquals(2, picked.size());
        assertTrue(picked.get(0).endsWith("animals/2.png"));

        // Handing the result back adds the two stickers to the editor's one photo, for three
        // items.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(stickers).getResultIntent());
        Await.until(() -> editor.photoView.getItems().size() == 3);
    }

    @Test
    public void pickingStopsAtTheLimit() {
        // max_choices 1: the second pick must be refused with the sticker_limit toast, leaving one
        // selection in StickerManager.
        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class,
                new Intent().putExtra("max_choices", 1)).setup().visible().get();
        GridView grid = grid(stickers, "animals");
        Await.until(() -> grid.getAdapter() != null);
        pick(grid, 0);
        pick(grid, 1);
        assertEquals(stickers.getString(R.string.sticker_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(1, StickerManager.getInstance().getSelected().size());
    }

    @Test
    public void aZipThatClimbsOutOfTheFolderIsRefused() throws Exception {
        // Builds a zip in memory with one normal entry and one whose name starts with ../, which
        // would resolve outside the bundle folder.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("animals/0.png"));
            zip.write(new byte[]{1});
            zip.putNextEntry(new ZipEntry("../evil.png"));
            zip.write(new byte[]{2});
        }
        // Served as the animals bundle. The page must show its retry button and a dialog, and
        // neither the outside file nor a partly unpacked animals folder may be left behind.
        server.stickerZips.put("animals", bytes.toByteArray());
        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class).setup().visible().get();
        GridView grid = grid(stickers, "animals");
        View page = (View) grid.getParent();
        Await.until(() -> page.findViewById(R.id.sticker_retry).getVisibility() == View.VISIBLE);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        File bundles = StickerManager.getInstance().getBundlesDir();
        assertFalse(new File(bundles.getParentFile(), "evil.png").exists());
        assertFalse(new File(bundles, "animals").exists());

        // The link button starts a view intent for the bundle's address.
        page.findViewById(R.id.sticker_link).performClick();
        assertEquals("https://stickers.example/animals", shadowOf(stickers).getNextStartedActivity().getDataString());

        // With stickerZips empty the stub serves its own animals bundle again, so the retry ends
        // with three stickers, as in the first test.
        server.stickerZips.clear();
        page.findViewById(R.id.sticker_retry).performClick();
        Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
    }

    @Test
    public void theOfflinePageShowsUntilTheNetworkIsBack() {
        // Keeps the connected network info so it can be restored after the offline part.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network the pager is expected to have three pages, the one at index 2
        // being the no_internet_bundle page.
        shadowOf(cm).setActiveNetworkInfo(null);
        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class).setup().visible().get();
        assertEquals(3, stickers.adapter.getCount());
        ((android.support.v4.view.ViewPager) stickers.findViewById(R.id.sticker_pager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        StickerBundleFragment offline = (StickerBundleFragment) stickers.getSupportFragmentManager().findFragmentByTag("no_internet_bundle");
        // Network back and retry pressed: the offline page is dropped, leaving two pages.
        shadowOf(cm).setActiveNetworkInfo(connected);
        offline.getView().findViewById(R.id.sticker_retry).performClick();
        assertEquals(2, stickers.adapter.getCount());
    }
}
