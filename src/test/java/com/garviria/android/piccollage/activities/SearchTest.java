/*
 * Robolectric tests of the tag browser, the collage search and the web photo picker, each run
 * against a CollageServer stub that start builds before every test and stop shuts down after it.
 * The setup gives user ann three collages tagged beach, one tagged city and one tagged each, plus
 * a featured tag group of two entries. The tests drive real activities with clicks and typed text.
 * They read the intent each screen starts and build the next activity from it. They poll with
 * Await until the asynchronous loads show up in the adapters.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.model.gson.SearchTag;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.view.fragments.SearchCollageFragment;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Stub backend, created anew by start for each test and stopped by stop.
     */
    CollageServer server;

    @Before
    public void start() throws Exception {
        // Starts the stub and registers it with the test application through useAsEndpoint; the
        // users, collages and tag groups added below are what the screens are expected to show.
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        server.addUser("ann", "Ann", "pw");
        // Three collages, b1 to b3, share the tag beach; with pageSize 2 in the tests below, they
        // fill more than one page.
        for (int i = 1; i <= 3; i++) server.addCollage("b" + i, "ann", "beach " + i, new byte[]{1}).tags.add("beach");
        server.addCollage("c1", "ann", "city", new byte[]{1}).tags.add("city");
        // The tag each is the tail of beach; the later expectation of exactly three beach results
        // means e1 must not be counted among them.
        server.addCollage("e1", "ann", "each", new byte[]{1}).tags.add("each");
        Map<String, String> beach = new HashMap<>();
        beach.put("text", "beach");
        // Only the beach entry gets an image_url, pointing at b1's medium image on the stub; the
        // city entry has none.
        beach.put("image_url", server.url() + "/images/collages/b1/medium");
        Map<String, String> city = new HashMap<>();
        city.put("text", "city");
        // The featured group holds two entries, which is why the tags grid later waits for a count
        // of exactly 2.
        server.tagGroups.put("featured", List.of(beach, city));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aTagOpensItsCollagesPageByPage() {
        // Page size 2 against three beach collages, so the results count can reach 3 only if a
        // second page is fetched.
        server.pageSize = 2;
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Drops intents started during setup, so the next one read is the one the menu click
        // starts.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).clickMenuItem(R.id.menu_tags);
        TagsActivity tags = Robolectric.buildActivity(TagsActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        GridView grid = (GridView) tags.findViewById(R.id.tags_grid);
        Await.until(() -> grid.getAdapter().getCount() == 2);
        // Clicks the first tile, which the assertion below expects to be the beach tag.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Runs main-looper tasks due within the next second, so a delayed start of the next screen
        // has happened before its intent is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent open = shadowOf(tags).getNextStartedActivity();
        // The tag travels as a serializable SearchTag under extra_search_tag, and the results
        // screen is built from this same intent.
        assertEquals("beach", ((SearchTag) open.getSerializableExtra("extra_search_tag")).getContent().getText());

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, open).setup().visible().get();
        Await.until(() -> results.adapter.getCount() == 3);
        ((GridView) results.findViewById(R.id.results_grid)).performItemClick(null, 0, 0);
        // Position 0 is expected to hold b3, the last beach collage added, so the results run from
        // the newest one.
        assertEquals("b3", shadowOf(results).getNextStartedActivity().getStringExtra("collage_id"));
    }

    /** Lets the answers on their way arrive. */
    static void settle() {
        // Waits a fixed half second of wall-clock time rather than for a condition; it is used
        // where a check is about something not changing, so late answers get the chance to land
        // first.
        long end = System.currentTimeMillis() + 500;
        Await.until(() -> System.currentTimeMillis() > end);
    }

    /** Home, then the Search action, on the tab that the tag names. */
    static Fragment openSearch(String tab) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Clears intents left by setup, so the next one read is the one the Search menu click
        // starts.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).clickMenuItem(R.id.menu_search);
        CollageSearchActivity search = Robolectric.buildActivity(CollageSearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        shadowOf(search).clearNextStartedActivities();
        // Any tag other than search_users selects the collages tab.
        search.findViewById(tab.equals("search_users") ? R.id.tab_users : R.id.tab_collages).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment is looked up by the same string that chose the tab, so the caller's tag
        // must match the fragment tag the screen uses.
        return search.getSupportFragmentManager().findFragmentByTag(tab);
    }

    @Test
    public void collageSearchSuggestsPagesAndKeepsResultsOnError() {
        server.pageSize = 2;
        SearchCollageFragment search = (SearchCollageFragment) openSearch("search_collages");
        // Adds ski, snow and sunset after the screen is open; all three start with s, and only ski
        // starts with sk.
        for (String tag : new String[]{"ski", "snow", "sunset"}) server.addCollage(tag, "ann", tag, new byte[]{1}).tags.add(tag);
        EditText input = (EditText) search.getView().findViewById(R.id.search_input);
        ListView suggestions = (ListView) search.getView().findViewById(R.id.suggestion_list);
        // s and sk are typed back to back; the single ski suggestion expected after settle means
        // that whatever the s query returns must not end up in the list.
        input.setText("s");
        input.setText("sk");
        settle();
        assertEquals(1, suggestions.getAdapter().getCount());
        assertEquals("ski", suggestions.getAdapter().getItem(0));
        input.setText("be");
        Await.until(() -> suggestions.getAdapter().getCount() == 1);
        assertEquals("beach", suggestions.getAdapter().getItem(0));

        // Picking the beach suggestion runs the search; three results again need two pages at size
        // 2.
        suggestions.performItemClick(null, 0, 0);
        GridView grid = (GridView) search.getView().findViewById(R.id.results_grid);
        Await.until(() -> grid.getAdapter().getCount() == 3);
        assertEquals("b3", ((WebPhoto) grid.getAdapter().getItem(0)).getId());
        // Two searches fired back to back, beach then city. After settle only c1 may be in the
        // grid, so the answer for beach must not overwrite the later one, and the suggestion list
        // is expected to be empty.
        input.setText("beach");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("city");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(0, suggestions.getAdapter().getCount());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("c1", ((WebPhoto) grid.getAdapter().getItem(0)).getId());

        // With the stub answering 500, a repeated search is expected to log under ErrorReporter
        // while the grid keeps its one city result.
        server.failWith = 500;
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> !org.robolectric.shadows.ShadowLog.getLogsForTag("ErrorReporter").isEmpty());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void webPhotosReturnsTheCheckedPhotosAndAnEmptyCollapseLeaves() {
        WebPhotosActivity empty = Robolectric.buildActivity(WebPhotosActivity.class).setup().visible().get();
        // Collapsing the search with no search made is expected to return false and finish the
        // activity.
        assertFalse(new SearchViewExpandListener(empty).onMenuItemActionCollapse(empty.searchItem));
        assertTrue(empty.isFinishing());

        WebPhotosActivity photos = Robolectric.buildActivity(WebPhotosActivity.class).setup().visible().get();
        photos.search("beach");
        GridView grid = (GridView) photos.findViewById(R.id.results_grid);
        Await.until(() -> grid.getAdapter().getCount() == 3);
        // After a search, the same collapse returns true.
        assertTrue(new SearchViewExpandListener(photos).onMenuItemActionCollapse(photos.searchItem));
        // Checks positions 0 and 2, which hold b3 and b1 when results run from the newest as in
        // the first test; the returned list keeps that click order and uses each photo's large
        // image URL.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        shadowOf(photos).clickMenuItem(R.id.menu_done);
        List<String> picked = shadowOf(photos).getResultIntent().getStringArrayListExtra("photos");
        assertEquals(List.of(server.url() + "/images/collages/b3/large", server.url() + "/images/collages/b1/large"), picked);
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
    }
}
