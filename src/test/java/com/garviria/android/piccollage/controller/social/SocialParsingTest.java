/*
 * Checks two JSON readers. AuthException.fromJson builds an exception from an error object or
 * returns null. FbResponseParser reads the list under a data key into album and friend objects.
 */
package com.garviria.android.piccollage.controller.social;

import static org.junit.Assert.*;

import com.garviria.android.piccollage.model.gson.FbAlbum;
import com.garviria.android.piccollage.model.gson.FbFriend;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocialParsingTest {
    @Test
    public void authExceptionFromJsonReadsTheErrorAndItsProvider() {
        AuthException e = AuthException.fromJson(
                "{\"error\":{\"message\":\"expired\",\"refresh_access_token\":true,\"provider\":\"FaceBook\"}}");
        assertEquals("expired", e.getMessage());
        assertTrue(e.isRefreshAccessToken());
        // Provider names map to numbers: the mixed-case "FaceBook" gives 1, "cb" gives 0 and an
        // empty name gives -1.
        assertEquals(1, e.getProvider());
        assertEquals(0, AuthException.fromJson(
                "{\"error\":{\"message\":\"m\",\"refresh_access_token\":false,\"provider\":\"cb\"}}").getProvider());
        assertEquals(-1, AuthException.fromJson(
                "{\"error\":{\"message\":\"m\",\"refresh_access_token\":false,\"provider\":\"\"}}").getProvider());
        // A missing refresh_access_token flag, or a body that is not JSON, must yield null rather
        // than throw.
        assertNull(AuthException.fromJson("{\"error\":{\"message\":\"no flag\"}}"));
        assertNull(AuthException.fromJson("<html>"));
    }

    @Test
    public void fbResponseParserReadsListsAndRewritesCovers() throws JSONException {
        List<FbAlbum> albums = FbResponseParser.parseAlbums("tok",
                "{\"data\":[{\"id\":\"a1\",\"name\":\"Trip\",\"count\":3,\"cover_photo\":\"p9\"},{\"id\":\"a2\",\"name\":\"Empty\"}]}");
        // A cover_photo id is rewritten into a thumbnail picture URL that carries the given token.
        // An album without one keeps a null cover URL.
        assertEquals("https://graph.facebook.com/p9/picture?type=thumbnail&access_token=tok", albums.get(0).getCoverPhotoUrl());
        assertEquals(3, albums.get(0).getCount());
        assertNull(albums.get(1).getCoverPhotoUrl());
        List<FbFriend> friends = FbResponseParser.parseFriends("tok", "{\"data\":[{\"id\":\"f1\",\"name\":\"Ann\"}]}");
        assertEquals("Ann", friends.get(0).getName());
        // A body without data, or no body at all, must throw JSONException.
        assertThrows(JSONException.class, () -> FbResponseParser.parseFriends("tok", "{}"));
        assertThrows(JSONException.class, () -> FbResponseParser.parseFriends("tok", null));
    }
}
