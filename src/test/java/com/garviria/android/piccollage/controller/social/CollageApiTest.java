/*
 * Exercises CollageApi against a CollageServer stub. The setup seeds two users who follow each
 * other and three collages: c1 by u2 and liked by u1, c2 by u1, and c3 by u1 as an echo of c1.
 * Calls use a token issued for u1, which is also stored in AuthManager. The tests cover list
 * queries and paging, liking and uploading, the mapping of failures to typed exceptions, and the
 * reading of OAuth token grants.
 */
package com.garviria.android.piccollage.controller.social;

import static org.junit.Assert.*;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.controller.oauth.OAuthTokenExtractor;
import com.garviria.android.piccollage.controller.oauth.RefreshableToken;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.stubs.CollageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.scribe.exceptions.OAuthException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CollageApiTest {
    CollageServer server;
    String token;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = CollageServer.start().useAsEndpoint(context);
        server.addUser("u1", "Ann", "pw");
        // addUser returns the stub's user record, so its following list can be filled in directly.
        server.addUser("u2", "Bob", "pw").following.add("u1");
        server.users.get("u1").following.add("u2");
        // addCollage likewise returns the collage record; its likes and parentId set who liked it
        // and what it echoes.
        server.addCollage("c1", "u2", "beach", new byte[]{1}).likes.add("u1");
        server.addCollage("c2", "u1", "city", new byte[]{2});
        server.addCollage("c3", "u1", "echo", new byte[]{3}).parentId = "c1";
        token = server.issueToken("u1");
        AuthManager.getInstance().setToken(new RefreshableToken(token, "r", 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Collects photo ids in response order so whole lists can be compared.
     */
    static List<String> ids(CBCollagesResponse response) {
        List<String> ids = new ArrayList<>();
        for (WebPhoto photo : response.getPhotos()) ids.add(photo.getId());
        return ids;
    }

    @Test
    public void collageListsComeFromTheServer() {
        // The expectations follow from the seed data: c3 is the only collage whose parent is c1,
        // c1 is the only collage by u2, c3 is the only echo by u1, and c1 is the collage u1 liked.
        assertEquals(List.of("c3", "c2"), ids(CollageApi.getCollages(token)));
        assertEquals(List.of("c3"), ids(CollageApi.getCollagesForId(token, "c1")));
        assertEquals(List.of("c1"), ids(CollageApi.getCollagesForId(token, "u1")));
        assertEquals(List.of("c1"), ids(CollageApi.getUserPosts(token, "u2")));
        assertEquals(List.of("c3"), ids(CollageApi.getUserEchoes(token, "u1")));
        CBCollagesResponse likes = CollageApi.getUserLikes(token, "u1");
        assertTrue(likes.getPhotos().get(0).isLiked());
        WebPhoto photo = CollageApi.getWebPhoto("c1", token);
        assertEquals(1, photo.getLikeNum());
        assertEquals("Bob", photo.getUser().getDisplayName());
        // Image links must point at the stub's own URL.
        assertTrue(photo.getMediumImageUrl().startsWith(server.url()));

        // With one item per page, the first call returns only c3 plus a next-page URL. Appending
        // that page gives c3 and c2 and no further URL.
        server.pageSize = 1;
        CBCollagesResponse first = CollageApi.getCollages(token);
        assertEquals(List.of("c3"), ids(first));
        first.addMoreCollage(CollageApi.getPage(first.getNextPageUrl(), token));
        assertEquals(List.of("c3", "c2"), ids(first));
        assertNull(first.getNextPageUrl());
    }

    @Test
    public void likesAndUploadsReachTheServer() throws Exception {
        final String[] answer = {null};
        // updateLike answers through callbacks, so the test polls until the success callback has
        // stored the response. The error callback fails the test.
        CollageApi.updateLike(context, "c2", true, "c2", response -> answer[0] = response, error -> fail());
        Await.until(() -> answer[0] != null);
        assertTrue(CollageApi.parseWebPhoto(answer[0]).isLiked());
        assertTrue(server.collages.get("c2").likes.contains("u1"));

        Map<String, String> info = new HashMap<>();
        info.put("caption", "new one");
        info.put("echo_of", "c1");
        // The caption, the echo_of entry and the metadata bytes must all arrive on the stored
        // collage, with echo_of becoming its parentId.
        WebPhoto posted = CollageApi.uploadCollage(context, info, new byte[]{9, 8}, "{\"items\":2}".getBytes());
        CollageServer.Collage held = server.collages.get(posted.getId());
        assertEquals("new one", held.caption);
        assertEquals("c1", held.parentId);
        assertEquals("{\"items\":2}", held.metadata);
        assertEquals("Ann", CollageApi.parseProfile("{\"id\":\"u1\",\"display_name\":\"Ann\"}").getDisplayName());
        assertEquals(List.of("cat", "car"), CollageApi.parseSuggestions("{\"suggestions\":[\"cat\",\"car\"]}"));
    }

    @Test
    public void errorsBecomeTypedExceptions() {
        // A 503 from a running stub must surface as ServerException, and a stopped stub must
        // surface as NetworkException.
        server.failWith = 503;
        assertThrows(ServerException.class, () -> CollageApi.getCollages(token));
        server.stop();
        assertThrows(NetworkException.class, () -> CollageApi.getCollages(token));

        // handleError is expected to map a bare VolleyError to NetworkException, ParseError to
        // ParseException, status 422 to ValidationException, and status 500 to ServerException. A
        // 401 with a JSON error body must become an AuthException.
        assertThrows(NetworkException.class, () -> CollageApi.handleError(new VolleyError()));
        assertThrows(ParseException.class, () -> CollageApi.handleError(new ParseError()));
        assertThrows(ValidationException.class, () -> CollageApi.handleError(error(422, "bad caption")));
        assertThrows(ServerException.class, () -> CollageApi.handleError(error(500, "oops")));
        AuthException auth = assertThrows(AuthException.class, () -> CollageApi.handleError(error(401,
                "{\"error\":{\"message\":\"gone\",\"refresh_access_token\":false,\"provider\":\"twitter\"}}")));
        // The provider name "twitter" in the body is expected to map to 2.
        assertEquals(2, auth.getProvider());
    }

    @Test
    public void tokenExtractorReadsGrantsAndRefusesBadBodies() {
        RefreshableToken grant = (RefreshableToken) new OAuthTokenExtractor().extract(
                "{\"access_token\":\"a\",\"refresh_token\":\"r\",\"expires_in\":60}");
        assertEquals("a", grant.getToken());
        assertEquals("r", grant.getRefreshToken());
        // expires_in is in seconds and expiresAt is compared with epoch milliseconds. A grant of
        // 60 seconds must put the expiry more than 50000 ms ahead, which leaves slack for elapsed
        // time.
        assertTrue(grant.getExpiresAt() > System.currentTimeMillis() + 50000);
        // 2592000 seconds times 1000 is 2592000000, above the int maximum of 2147483647. The
        // expected expiry is therefore only reached if the multiplication is done in long
        // arithmetic.
        long month = ((RefreshableToken) new OAuthTokenExtractor().extract(
                "{\"access_token\":\"a\",\"refresh_token\":\"r\",\"expires_in\":2592000}")).getExpiresAt();
        assertTrue(month > System.currentTimeMillis() + 2592000000L - 60000);
        // A body without a refresh_token must be refused with OAuthException, and an empty body
        // with IllegalArgumentException.
        assertThrows(OAuthException.class, () -> new OAuthTokenExtractor().extract("{\"access_token\":\"a\"}"));
        assertThrows(IllegalArgumentException.class, () -> new OAuthTokenExtractor().extract(""));
    }

    /**
     * Builds a VolleyError carrying a response with the given status and body, no headers and the
     * not-modified flag false.
     */
    static VolleyError error(int status, String body) {
        return new VolleyError(new NetworkResponse(status, body.getBytes(), Collections.emptyMap(), false));
    }
}
