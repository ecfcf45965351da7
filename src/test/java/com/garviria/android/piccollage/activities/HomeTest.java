/*
 * Drives the home screen end to end under Robolectric against a local CollageServer stub. Each
 * test starts the stub before it runs, points the app's endpoint at it, and stops it afterwards.
 * The fixture has ann following bob, two collages by bob and one by ann, which fixes how many
 * cells the following feed shows. The tests cover the launch chain, the drawer rows, the following
 * feed with its like toggles, and the profile intent action. content() reads whichever fragment
 * currently sits in the content frame.
 */
package com.garviria.android.piccollage.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.multitouch.photoproto.activities.MainActivity;
import com.garviria.android.piccollage.view.fragments.AccountSettingsFragment;
import com.garviria.android.piccollage.view.fragments.FeaturedCollagesFragment;
import com.garviria.android.piccollage.view.fragments.FindFriendsFragment;
import com.garviria.android.piccollage.view.fragments.FollowingCollagesFragment;
import com.garviria.android.piccollage.view.fragments.MyCollagesFragment;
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

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        // useAsEndpoint runs before any activity is built, so URLs the app builds, such as the FAQ
        // one checked below, start from this stub's URL.
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        // Only ann follows anyone, so her following feed holds bob's c1 and c3 and not her own c2.
        server.addUser("ann", "Ann", "pw").following.add("bob");
        server.addUser("bob", "Bob", "pw");
        server.addCollage("c1", "bob", "beach", new byte[]{1});
        server.addCollage("c2", "ann", "city", new byte[]{1});
        server.addCollage("c3", "bob", "hills", new byte[]{1});
    }

    @After
    public void stop() {
        server.stop();
    }

    static Fragment content(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void launchGoesThroughTheSplashToTheHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splashIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(Splash.class.getName(), splashIntent.getComponent().getClassName());
        assertTrue(main.isFinishing());
        Splash splash = Robolectric.buildActivity(Splash.class, splashIntent).setup().get();
        // Runs the main-looper tasks due within one second, by which time the splash is expected
        // to have started HomeActivity and begun finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
        // The array order is the drawer order, rows 0 to 5, so row i must put screens[i] in the
        // content frame.
        Class<?>[] screens = {com.garviria.android.piccollage.activities.PicProfileFragment.class, MyCollagesFragment.class,
                FollowingCollagesFragment.class, FeaturedCollagesFragment.class, FindFriendsFragment.class, AccountSettingsFragment.class};
        // A current user is set before the clicks so row 0 opens its profile fragment in place;
        // logged out, that row starts the login screen instead, as ProfileTest shows.
        AuthManager.getInstance().setCurrentUser(new com.google.gson.Gson().fromJson("{\"id\":\"ann\"}", PicUser.class));
        for (int i = 0; i < screens.length; i++) {
            drawer.performItemClick(null, i, i);
            // Fragment transactions commit on the main looper, so it is idled before the content
            // frame is read.
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], content(home).getClass());
        }
        // Drops starts recorded earlier, such as a login screen opened at launch, so the next
        // started activity read is the one from row 6.
        shadowOf(home).clearNextStartedActivities();
        // Row 6, after the six fragment rows, starts a web activity instead of swapping a
        // fragment, with a url extra of the stub's URL plus /faq.
        drawer.performItemClick(null, 6, 6);
        Intent faq = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(server.url() + "/faq", faq.getStringExtra("url"));
    }

    @Test
    public void followingAsksForLoginThenShowsFollowedCollagesWithLikes() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Await.until polls until the logged-out home screen has recorded its start of the login
        // screen.
        Await.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(PicLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Logging in through the authenticator and then building a fresh HomeActivity makes the
        // following feed the default content.
        new CbAuthenticator().login("ann", "pw");
        HomeActivity loggedIn = Robolectric.setupActivity(HomeActivity.class);
        FollowingCollagesFragment feed = (FollowingCollagesFragment) content(loggedIn);
        Await.until(() -> feed.getView().findViewById(R.id.collages_grid) != null
                && ((android.widget.GridView) feed.getView().findViewById(R.id.collages_grid)).getAdapter() != null);
        android.widget.GridView grid = (android.widget.GridView) feed.getView().findViewById(R.id.collages_grid);
        // The 2 cells are bob's c1 and c3; ann's own c2 is not in her following feed.
        assertEquals(2, grid.getAdapter().getCount());
        // Position 0 is c3, as the server wait below shows, so the later-added of bob's two
        // collages comes first.
        ToggleButton like = (ToggleButton) grid.getAdapter().getView(0, null, grid).findViewById(R.id.like_toggle);
        like.performClick();
        Await.until(() -> server.collages.get("c3").likes.contains("ann"));

        // From here the stub fails with status 500, so the like on position 1, c1, is refused.
        server.failWith = 500;
        ToggleButton refused = (ToggleButton) grid.getAdapter().getView(1, null, grid).findViewById(R.id.like_toggle);
        refused.performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(loggedIn.getString(R.string.like_collage_failed), ShadowToast.getTextOfLatestToast());
        // A refused like puts the toggle back to unchecked and stores nothing on the server.
        assertFalse(refused.isChecked());
        assertTrue(server.collages.get("c1").likes.isEmpty());

        ConnectivityManager cm = (ConnectivityManager) loggedIn.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; the toast is read with no wait, so
        // it must appear on the click itself.
        shadowOf(cm).setActiveNetworkInfo(null);
        like.performClick();
        assertEquals(loggedIn.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewProfileActionShowsThatUsersProfile() {
        PicUser bob = new com.google.gson.Gson().fromJson("{\"id\":\"bob\",\"display_name\":\"Bob\"}", PicUser.class);
        // The VIEW_PROFILE action with a user extra makes HomeActivity show that user's profile in
        // the content frame.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent("piccollage.intent.action.VIEW_PROFILE").putExtra("user", bob)).setup().get();
        PicProfileFragment profile = (PicProfileFragment) content(home);
        assertEquals("bob", profile.user.getId());
    }
}
