/*
 * Exercises profiles in five ways: the own profile reached through the home drawer, another user's
 * profile with follow and unfollow, the retry state when the server is down, the paged followers
 * list, and user search with follow. Each test runs against the CollageServer stub, where cat, dan
 * and eve follow bob, giving him three followers. Actions that need an account start
 * PicLoginActivity for result. The tests then log in with CbAuthenticator and hand RESULT_OK back
 * through receiveResult, after which the screen is expected to finish the action. profileOf()
 * opens a profile activity for a user id, and fragment() reads the profile fragment from a
 * container.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.view.adapters.UserSearchAdapter;
import com.garviria.android.piccollage.view.fragments.FollowingCollagesFragment;
import com.garviria.android.piccollage.view.fragments.SearchUserFragment;
import com.garviria.picsearch.google.R;
import com.garviria.stubs.CollageServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode is on so images decode as real bitmaps, which the bitmap width check below
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        server.addUser("ann", "Ann", "pw");
        server.addUser("bob", "Bob", "pw");
        // Three fans following bob give the "3 followers" text checked later and the three rows of
        // the paged list.
        for (String fan : new String[]{"cat", "dan", "eve"}) server.addUser(fan, fan.toUpperCase(), "pw").following.add("bob");
        server.addCollage("c1", "ann", "mine", new byte[]{1});
    }

    @After
    public void stop() {
        server.stop();
    }

    static PicUser user(String id) {
        // A user parsed from JSON that holds only an id.
        return new Gson().fromJson("{\"id\":\"" + id + "\"}", PicUser.class);
    }

    static PicProfileActivity profileOf(String id) {
        return Robolectric.buildActivity(PicProfileActivity.class,
                new Intent().putExtra("user", user(id))).setup().get();
    }

    static PicProfileFragment fragment(android.support.v4.app.FragmentActivity activity, int container) {
        return (PicProfileFragment) activity.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void ownProfileAsksForLoginShowsBothTabsAndLogsOutAfterTheConfirm() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Launching while logged out starts the login screen for result; waiting for it and then
        // clearing drops that launch, so the drawer's own login start can be read next.
        Await.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        shadowOf(home).clearNextStartedActivities();
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // Row 0, the profile row, starts login for result while logged out instead of switching
        // fragments.
        Intent login = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PicLoginActivity.class.getName(), login.getComponent().getClassName());
        new CbAuthenticator().login("ann", "pw");
        // Logging in first and then returning RESULT_OK for that same intent makes the home screen
        // open the profile fragment.
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        PicProfileFragment profile = fragment(home, R.id.content_frame);
        // The action button becomes enabled once the profile has loaded, so it is the signal to
        // wait on.
        Await.until(() -> profile.actionButton.isEnabled());
        assertEquals("Ann", ((TextView) profile.getView().findViewById(R.id.profile_name)).getText().toString());
        assertEquals("Ann", profileRow(home));
        assertEquals(home.getString(R.string.logout), profile.actionButton.getText().toString());
        // The own profile has two pages, posts and likes; posts is selected first, and tapping
        // likes moves the pager to page 1.
        assertEquals(2, ((ViewPager) profile.getView().findViewById(R.id.profile_pager)).getAdapter().getCount());
        assertTrue(profile.getView().findViewById(R.id.tab_posts).isSelected());
        profile.getView().findViewById(R.id.tab_likes).performClick();
        assertEquals(1, ((ViewPager) profile.getView().findViewById(R.id.profile_pager)).getCurrentItem());

        // On one's own profile the action button is logout, and it asks for a confirm first.
        profile.actionButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(AuthManager.getInstance().isLoggedIn());
        // After logout the content frame returns to the following feed and the drawer row returns
        // to the plain profile label.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FollowingCollagesFragment);
        assertEquals(home.getString(R.string.profile), profileRow(home));
    }

    /** The drawer's first row as it shows. */
    static String profileRow(HomeActivity home) {
        // Idled first so a pending refresh of the drawer rows is applied before child 0 is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) ((ListView) home.findViewById(R.id.left_drawer)).getChildAt(0).findViewById(R.id.drawer_title)).getText().toString();
    }

    @Test
    public void anotherUsersProfileIsFollowedAndUnfollowed() throws Exception {
        // A 30 by 20 JPEG as bob's picture; the wait below checks that the loaded bitmap is 30
        // wide.
        server.users.get("bob").picture = Await.jpeg(android.graphics.Color.BLUE, 30, 20);
        PicProfileActivity loggedOut = profileOf("bob");
        PicProfileFragment first = fragment(loggedOut, R.id.fragment_container);
        Await.until(() -> first.actionButton.isEnabled() && first.profileImage.getDrawable() != null
                && ((android.graphics.drawable.BitmapDrawable) first.profileImage.getDrawable()).getBitmap().getWidth() == 30);
        assertEquals("3 followers", ((TextView) first.getView().findViewById(R.id.profile_followers)).getText().toString());
        // Following while logged out starts login for result.
        first.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(loggedOut).getNextStartedActivityForResult().intent;
        assertEquals(PicLoginActivity.class.getName(), login.getComponent().getClassName());

        new CbAuthenticator().login("ann", "pw");
        // Marking ann as following bob on the server before the result is delivered makes the
        // reloaded profile show the following state.
        server.users.get("ann").following.add("bob");
        shadowOf(loggedOut).receiveResult(login, Activity.RESULT_OK, new Intent());
        Await.until(() -> first.getString(R.string.profile_following).equals(first.actionButton.getText().toString()));
        // Pressing again unfollows: the label goes back to follow, and bob leaves ann's list on
        // the server.
        first.actionButton.performClick();
        Await.until(() -> first.getString(R.string.profile_follow).equals(first.actionButton.getText().toString()));
        assertFalse(server.users.get("ann").following.contains("bob"));
    }

    @Test
    public void aServerThatIsDownShowsTheRetryState() {
        // The stub is stopped before the activity is built, so the profile request fails; the
        // button still becomes enabled and the retry view shows.
        server.stop();
        PicProfileFragment profile = fragment(profileOf("bob"), R.id.fragment_container);
        Await.until(() -> profile.actionButton.isEnabled());
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.profile_retry).getVisibility());
    }

    @Test
    public void theUsersListPagesThroughAllFollowers() {
        // Pages of 2 split bob's three followers into 2 and 1, so reaching 3 rows means the second
        // page loaded.
        server.pageSize = 2;
        PicUsersListActivity list = Robolectric.buildActivity(PicUsersListActivity.class,
                new Intent().putExtra("user", user("bob")).putExtra("type", "followers")).setup().visible().get();
        Await.until(() -> list.adapter.getCount() == 3);
        ListView listView = (ListView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // Position 2 is eve, the third follower in the order the fixture added them, and tapping
        // it opens her profile.
        listView.performItemClick(null, 2, 2);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("eve", ((PicUser) opened.getParcelableExtra("user")).getId());
    }

    @Test
    public void userSearchFindsByNameAndFollowsAfterALogin() throws Exception {
        SearchUserFragment search = (SearchUserFragment) SearchTest.openSearch("search_users");
        Activity host = search.getActivity();
        EditText input = (EditText) search.getView().findViewById(R.id.search_input);
        // Of the five display names, only Bob contains bo.
        input.setText("bo");
        ListView suggestions = (ListView) search.getView().findViewById(R.id.search_list);
        Await.until(() -> suggestions.getAdapter().getCount() == 1 && ((UserSearchAdapter) suggestions.getAdapter()).getUser(0) != null);
        assertEquals("Bob", ((UserSearchAdapter) suggestions.getAdapter()).getUser(0).getDisplayName());

        // The search key runs the full search into the results list, which is separate from the
        // suggestions list.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = (ListView) search.getView().findViewById(R.id.user_list);
        Await.until(() -> results.getAdapter().getCount() == 1 && ((UserSearchAdapter) results.getAdapter()).getUser(0) != null);
        View row = results.getAdapter().getView(0, null, results);
        // The follow button is the row's second child.
        Button follow = (Button) ((android.view.ViewGroup) row).getChildAt(1);
        follow.performClick();
        Await.until(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PicLoginActivity.class.getName(), login.getComponent().getClassName());

        new CbAuthenticator().login("ann", "pw");
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, new Intent());
        // After login and RESULT_OK the pending follow is sent: the server gains the follow and
        // the refreshed row reports isFollowing.
        Await.until(() -> server.users.get("ann").following.contains("bob"));
        UserSearchAdapter found = (UserSearchAdapter) results.getAdapter();
        Await.until(() -> found.getCount() == 1 && found.getUser(0) != null && found.getUser(0).isFollowing());

        // With the stub failing, a new search empties the results and shows the generic error
        // toast.
        server.failWith = 500;
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> found.getCount() == 0 && host.getString(R.string.an_error_occurred).equals(ShadowToast.getTextOfLatestToast()));
    }
}
