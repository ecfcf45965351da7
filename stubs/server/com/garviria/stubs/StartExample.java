/*
 * MainActivity is built first, then each activity it starts is built from the started intent in
 * turn until none starts another. The last screen's collages_grid is polled for up to five seconds
 * while the main looper idles, and then its items are printed and the server stopped.
 */
package com.garviria.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.multitouch.photoproto.activities.MainActivity;
import com.garviria.picsearch.google.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start example: does the host's part. It runs the collage server replacement with a few
 * users and collages, points the app at it, signs one user in, launches MainActivity as the
 * launcher would, follows the screens it opens and prints the one that shows with its feed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        CollageServer server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        server.addUser("ann", "Ann", "secret").following.add("bob");
        server.addUser("bob", "Bob", "secret");
        server.addCollage("c1", "bob", "Beach day", new byte[]{1});
        server.addCollage("c2", "bob", "City lights", new byte[]{1});
        server.addCollage("c3", "ann", "My garden", new byte[]{1});
        new CbAuthenticator().login("ann", "secret");

        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            System.out.println("started " + next.getComponent().getShortClassName());
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        System.out.println("showing " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        GridView grid = (GridView) screen.findViewById(R.id.collages_grid);
        for (long end = System.currentTimeMillis() + 5000; grid.getAdapter() == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ListAdapter feed = grid.getAdapter();
        for (int i = 0; feed != null && i < feed.getCount(); i++) {
            WebPhoto photo = (WebPhoto) feed.getItem(i);
            System.out.println("  feed item " + photo.getId() + " by " + photo.getUser().getDisplayName());
        }
        server.stop();
    }
}
