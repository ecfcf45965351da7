/*
 * Robolectric tests of the Facebook and Twitter account screens against a CollageServer stub that
 * is started before each test and stopped after it. A test opens a screen from the home drawer or
 * from the editor's add menu. completeLogin then runs the social login activity that the screen
 * started and hands its result back, so later steps see a signed-in account. Loading that happens
 * off the main thread is waited for with Await.until.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.model.gson.FbFriend;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        // Seeds the stub before any activity starts: a Facebook token and user, three friends and
        // a Twitter account.
        server.facebookToken = "fb-token";
        server.facebookUser.put("id", "f0");
        server.facebookUser.put("name", "Ann Facebook");
        // Of these names, Anna and Joanne contain "an" in any letter case and Bob doesn't, which
        // the friend-filter test counts on.
        for (String name : new String[]{"Anna", "Bob", "Joanne"}) {
            Map<String, Object> friend = new HashMap<>();
            friend.put("id", "id-" + name);
            friend.put("name", name);
            server.facebookFriends.add(friend);
        }
        server.twitterAccount = new HashMap<>();
        server.twitterAccount.put("token", "tw-token");
        server.twitterAccount.put("screen_name", "@ann");
    }

    @After
    public void stop() {
        server.stop();
    }

    static HomeActivity drawerTo(int item) {
        // Clicks the drawer row at the given position, using the same number for the row id. It
        // then idles the main looper so the chosen screen is showing before returning.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Signs in through the social login screen the row started, and hands its result back. */
    static void completeLogin(Activity home) {
        // The login screen may be started asynchronously, so this waits until a for-result intent
        // is queued before taking it.
        Await.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(home).getNextStartedActivityForResult().intent;
        // Builds the login activity from that same intent, runs it through setup, and waits until
        // it finishes on its own.
        SocialLoginActivity social = Robolectric.buildActivity(SocialLoginActivity.class, login).setup().get();
        Await.until(social::isFinishing);
        // Delivers the login's result code and data to the caller as onActivityResult would, with
        // the original intent as the request.
        shadowOf(home).receiveResult(login, shadowOf(social).getResultCode(), shadowOf(social).getResultIntent());
    }

    @Test
    public void settingsLogsInAndOutOfFacebookAndTwitter() {
        HomeActivity home = drawerTo(5);
        View facebook = home.findViewById(R.id.facebook_row), twitter = home.findViewById(R.id.twitter_row);
        ToggleButton facebookToggle = (ToggleButton) facebook.findViewById(R.id.action_item_toggle);
        ToggleButton twitterToggle = (ToggleButton) twitter.findViewById(R.id.action_item_toggle);
        // Before sign-in the Facebook toggle is off and the Twitter toggle shows the connect
        // label.
        assertFalse(facebookToggle.isChecked());
        assertEquals(home.getString(R.string.connect_share_account), twitterToggle.getText().toString());

        facebookToggle.performClick();
        completeLogin(home);
        assertTrue(facebookToggle.isChecked());
        // A signed-in toggle shows the account name from the stub: the Facebook user name here,
        // and the Twitter screen name below.
        assertEquals("Ann Facebook", facebookToggle.getText().toString());
        // A second tap signs out, and the stored Facebook token preference is gone afterwards.
        facebookToggle.performClick();
        assertFalse(facebookToggle.isChecked());
        assertNull(AppUtils.getPreferences().getString("facebook_access_token", null));

        twitterToggle.performClick();
        completeLogin(home);
        assertTrue(twitterToggle.isChecked());
        assertEquals("@ann", twitterToggle.getText().toString());
        twitterToggle.performClick();
        assertEquals(home.getString(R.string.connect_share_account), twitterToggle.getText().toString());
    }

    @Test
    public void findFriendsListsAndFiltersTheFacebookFriends() {
        HomeActivity home = drawerTo(4);
        completeLogin(home);
        ListView friends = (ListView) home.findViewById(R.id.friend_list);
        // The list fills asynchronously; waiting for all 3 friends makes the immediate filter
        // checks below meaningful.
        Await.until(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 3);
        EditText filter = (EditText) home.findViewById(R.id.friend_filter);
        // Filtering happens as the text changes and ignores case: "AN" keeps Anna and Joanne, with
        // Joanne at index 1, and empty text brings back all three.
        filter.setText("AN");
        assertEquals(2, friends.getAdapter().getCount());
        assertEquals("Joanne", ((FbFriend) friends.getAdapter().getItem(1)).getName());
        filter.setText("");
        assertEquals(3, friends.getAdapter().getCount());
    }

    @Test
    public void aGraphErrorReachesTheListener() {
        // The stored token differs from the stub's fb-token and is set before the screen opens;
        // commit writes it synchronously.
        AppUtils.getPreferences().edit().putString("facebook_access_token", "expired").commit();
        HomeActivity home = drawerTo(4);
        // The failure surfaces as a toast with the generic error message.
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumsLoadTheirNextPageAtTheFooterAndATappedOneAddsItsPhotos() {
        // Thirty albums whose photo count equals their index, so album 0 reports 0 photos.
        for (int i = 0; i < 30; i++) {
            Map<String, Object> album = new HashMap<>();
            album.put("id", "a" + i);
            album.put("name", "Album " + i);
            album.put("count", i);
            server.facebookAlbums.add(album);
        }
        // Two collages the stub serves; their large-image URLs become the photos of album a3, so
        // tapping that album should add two items.
        for (String id : new String[]{"p1", "p2"}) {
            server.addCollage(id, "ann", id, Await.jpeg(android.graphics.Color.RED, 40, 30));
            Map<String, Object> photo = new HashMap<>();
            photo.put("source", server.url() + "/images/collages/" + id + "/large");
            server.facebookAlbumPhotos.computeIfAbsent("a3", k -> new java.util.ArrayList<>()).add(photo);
        }
        // Add-menu entry 4 needs a Facebook login first. After it, the editor starts the album
        // list, and that intent is reused to build the list activity.
        PhotoProtoActivity editor = EditorTest.open();
        EditorTest.addMenu(editor, 4);
        completeLogin(editor);
        Intent open = shadowOf(editor).getNextStartedActivity();
        FbAlbumListActivity albums = Robolectric.buildActivity(FbAlbumListActivity.class, open).setup().visible().get();
        // The first page shows a count of 26. Requesting the view at position 25, the last row, is
        // what asks for the next page.
        Await.until(() -> albums.adapter.getCount() == 26);
        ListView list = (ListView) albums.findViewById(R.id.albums_list);
        View empty = list.getAdapter().getView(0, null, list);
        // With a count of 0, the label is the count followed directly by the photos string.
        assertEquals("0" + albums.getString(R.string.photos), ((TextView) empty.findViewById(R.id.textview_album_count)).getText().toString());
        // A 500 from the stub makes the page request fail with a toast. After failWith is cleared,
        // asking for the last row again retries, so one failed load doesn't block the next.
        server.failWith = 500;
        list.getAdapter().getView(25, null, list);
        Await.until(() -> ShadowToast.getLatestToast() != null);
        server.failWith = 0;
        list.getAdapter().getView(25, null, list);
        Await.until(() -> albums.adapter.getCount() == 30);
        assertEquals("Album 29", albums.adapter.getItem(29).getName());
        // Tapping position 3, album a3, finishes the list with a result that the editor turns into
        // its two photos.
        list.performItemClick(null, 3, 3);
        Await.until(albums::isFinishing);
        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, shadowOf(albums).getResultIntent());
        Await.until(() -> editor.photoView.getItems().size() == 2);
    }
}
