/*
 * Tests the cloud-album code screen against the CollageServer stub, where cloudCodes maps a code
 * to a cloud user and cloudAlbums maps that user to an album list. The fixture gives k1
 * twenty-five albums served ten per page and gives k2 none. submit() types a code and presses
 * submit. The tests cover a blank code, a good code that loads every page, a code for a different
 * user once one is stored, and a server error.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.model.gson.Album;
import com.garviria.android.util.AppUtils;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KddiTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        // With 25 albums and pages of 10, loading them all takes three pages: 10, 10 and 5.
        server.pageSize = 10;
        List<Map<String, Object>> albums = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            Map<String, Object> album = new HashMap<>();
            album.put("id", "a" + i);
            album.put("title", "Album " + i);
            // Album i holds i items, so the counts sum to 0 + 1 + ... + 24 = 300.
            album.put("count", i);
            albums.add(album);
        }
        server.cloudAlbums.put("k1", albums);
        server.cloudAlbums.put("k2", new ArrayList<>());
        server.cloudCodes.put("C0DE", "k1");
        server.cloudCodes.put("OTHER", "k2");
    }

    @After
    public void stop() {
        server.stop();
    }

    static void submit(KddiActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.kddi_code)).setText(code);
        activity.findViewById(R.id.kddi_submit).performClick();
    }

    @Test
    public void aCodeSignsInAndEveryPageOfAlbumsShows() {
        PhotoProtoActivity editor = EditorTest.open();
        KddiActivity activity = Robolectric.buildActivity(KddiActivity.class, EditorTest.addMenu(editor, 5)).setup().get();
        // The same albums are also stored under the key "null", so a blank code looked up as that
        // string would show them; the assertions below require the adapter to stay empty.
        server.cloudAlbums.put("null", server.cloudAlbums.get("k1"));
        submit(activity, " ");
        // The latest dialog closing marks the end of the blank code's round trip.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.kddi_code_form).getVisibility());
        assertEquals(0, activity.adapter.getCount());
        submit(activity, "C0DE");
        // 26 is the 25 albums plus one combined entry at position 0.
        Await.until(() -> activity.adapter.getCount() == 26);
        assertEquals(activity.getString(R.string.big_album_title), activity.adapter.getItem(0).getTitle());
        // The combined entry's count is the sum of all album counts: 24 * 25 / 2 = 300.
        assertEquals(24 * 25 / 2, activity.adapter.getItem(0).getCount());
        Album last = activity.adapter.getItem(25);
        assertEquals("Album 24", last.getTitle());
    }

    @Test
    public void aCodeOfAnotherUserIsRefused() {
        // Storing k1 as the cloud user before launch makes the activity load k1's albums on
        // create, with no code typed.
        AppUtils.getPreferences().edit().putString("cloud_user_id", "k1").commit();
        KddiActivity activity = Robolectric.buildActivity(KddiActivity.class).setup().get();
        Await.until(() -> activity.adapter.getCount() == 26);
        // OTHER maps to k2, a different user from the stored k1, so it is refused with the
        // validity error in the message view.
        submit(activity, "OTHER");
        Await.until(() -> activity.getString(R.string.kddi_user_validity_check_error)
                .equals(((TextView) activity.findViewById(R.id.kddi_message)).getText().toString()));
    }

    @Test
    public void aServerErrorShowsTheErrorText() {
        AppUtils.getPreferences().edit().putString("cloud_user_id", "k1").commit();
        // Set before launch so the first album request fails and the error dialog appears.
        server.failWith = 500;
        KddiActivity activity = Robolectric.buildActivity(KddiActivity.class).setup().get();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.kddi_server_error),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
