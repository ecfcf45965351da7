/*
 * Robolectric tests run the collage feed fragments against a local CollageServer stub that the app
 * uses as its endpoint. Before each test a fresh server gets two users and four collages: three by
 * u2 and one by u1. Each test shows a fragment in a BaseFragmentActivity and waits with
 * Await.until for network answers posted back to the main thread. The tests cover paging in the
 * featured feed, the logged-out and logged-in states of the user's own collages, deleting a
 * collage through PublicCollageActivity, a detached following feed that receives a login error,
 * and the web activity's progress bar.
 */
package com.garviria.android.piccollage.view.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.activities.BaseFragmentActivity;
import com.garviria.android.piccollage.activities.BaseWebActivity;
import com.garviria.android.piccollage.activities.PublicCollageActivity;
import com.garviria.android.piccollage.auth.LoginRequiredException;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.controller.oauth.RefreshableToken;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.picsearch.google.R;
import com.garviria.stubs.CollageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        // useAsEndpoint points the application at this server. The @After method stops it, so no
        // test sees another's data.
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        server.addUser("u1", "Ann", "pw");
        server.addUser("u2", "Bob", "pw");
        // Collages c1 to c3 belong to u2 and c4 to u1. The feed tests expect them back in the
        // reverse of the order added.
        for (int i = 1; i <= 3; i++) server.addCollage("c" + i, "u2", "feed " + i, new byte[]{1});
        server.addCollage("c4", "u1", "mine", new byte[]{1});
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * executePendingTransactions commits the fragment at once, so its views exist by the time the
     * test uses it.
     */
    static <T extends BaseWebCollagesFragment> T show(T fragment) {
        BaseFragmentActivity activity = Robolectric.setupActivity(BaseFragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    static List<String> shown(BaseWebCollagesFragment fragment) {
        List<String> ids = new ArrayList<>();
        // This reads the adapter's current response directly, so the waits check that the adapter
        // is non-null before calling it.
        for (WebPhoto photo : fragment.adapter.getResponse().getPhotos()) ids.add(photo.getId());
        return ids;
    }

    @Test
    public void featuredShowsTheFeedAndLoadsTheNextPageAtTheEnd() {
        // With pages of two, all four collages only appear if a second page was fetched after the
        // first ran out. After that, hasMoreItems turns false.
        server.pageSize = 2;
        FeaturedCollagesFragment fragment = show(new FeaturedCollagesFragment());
        Await.until(() -> fragment.adapter != null && shown(fragment).size() == 4);
        assertEquals(List.of("c4", "c3", "c2", "c1"), shown(fragment));
        assertFalse(fragment.adapter.hasMoreItems());
        assertEquals(View.GONE, fragment.stateView.getVisibility());
        // Position 1 is c3 in the shown order, and its id travels to PublicCollageActivity in the
        // collage_id extra.
        fragment.gridView.performItemClick(null, 1, 1);
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(com.garviria.android.piccollage.activities.PublicCollageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c3", opened.getStringExtra("collage_id"));
    }

    @Test
    public void myCollagesShowsTheUsersOwnOrTheRetryState() {
        MyCollagesFragment loggedOut = show(new MyCollagesFragment());
        // With no token set, loading fails and the state view shows the retry text.
        Await.until(() -> loggedOut.stateView.getVisibility() == View.VISIBLE);
        assertEquals(loggedOut.getString(R.string.retry), loggedOut.stateView.getText().toString());

        // The server issues this token for u1, so the next fragment lists only u1's collage, c4.
        AuthManager.getInstance().setToken(new RefreshableToken(server.issueToken("u1"), "r", 0));
        MyCollagesFragment fragment = show(new MyCollagesFragment());
        Await.until(() -> fragment.adapter != null);
        assertEquals(List.of("c4"), shown(fragment));

        fragment.gridView.performItemClick(null, 0, 0);
        // The own-collages grid starts the collage activity for a result. The test builds that
        // activity by hand from the captured intent.
        Intent open = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        PublicCollageActivity collage = Robolectric.buildActivity(PublicCollageActivity.class, open).setup().get();
        Await.until(() -> "mine".equals(((android.widget.TextView) collage.findViewById(R.id.collage_caption)).getText().toString()));
        shadowOf(collage).clickMenuItem(R.id.menu_delete);
        // Idling lets the delete menu action show its confirmation dialog before the positive
        // button is clicked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(collage::isFinishing);
        // The result is handed back to the fragment's activity by hand, and the fragment then
        // drops the deleted collage from its adapter.
        shadowOf(fragment.getActivity()).receiveResult(open, shadowOf(collage).getResultCode(), shadowOf(collage).getResultIntent());
        assertEquals(0, fragment.adapter.getCount());
    }

    @Test
    public void aDetachedFollowingFeedIgnoresTheLoginAnswer() {
        FollowingCollagesFragment fragment = show(new FollowingCollagesFragment());
        fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
        fragment.getFragmentManager().executePendingTransactions();
        // The fragment has already been removed. The test passes as long as delivering a login
        // error to it does not throw.
        fragment.onCollagesError(new LoginRequiredException(0));
    }

    @Test
    public void faqPageLoadsWithItsProgress() {
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class,
                new Intent().putExtra("url", server.url() + "/faq")).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.web_view);
        ProgressBar bar = (ProgressBar) activity.findViewById(R.id.web_progress);
        assertEquals(server.url() + "/faq", shadowOf(web).getLastLoadedUrl());
        // Progress callbacks are called directly on the chrome client. At 40 the bar shows the
        // value, and at 100 it is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
