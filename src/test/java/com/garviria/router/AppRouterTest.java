/*
 * Plain JUnit tests check how AppRouter matches URI patterns. A ":id" segment is captured into the
 * handler's map next to the caller's own entries, and routing still works when the router is
 * looked up through ServiceLocator. As the second test shows, a registered scheme counts as
 * handled even when no path fits. Unknown schemes, scheme-less paths and opaque URIs return false,
 * and no handler is called in that test.
 */
package com.garviria.router;

import static org.junit.Assert.*;

import com.garviria.android.locator.ServiceLocator;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class AppRouterTest {
    @Test
    public void routesCapturePathParamsThroughTheLocatedRouter() {
        final Map<String, Object> seen = new HashMap<>();
        AppRouter router = new AppRouter();
        router.register("piccollage://collage/:id", seen::putAll);
        ServiceLocator.register(AppRouter.class, router);
        AppRouter located = ServiceLocator.get(AppRouter.class);

        Map<String, Object> params = new HashMap<>();
        params.put("@activity", "caller");
        // The caller's "@activity" entry reaches the handler in the same map as the captured id
        // "42".
        assertTrue(located.route("piccollage://collage/42", params));
        assertEquals("42", seen.get("id"));
        assertEquals("caller", seen.get("@activity"));
    }

    @Test
    public void unmatchedPathsAndSchemes() {
        final int[] calls = {0};
        AppRouter router = new AppRouter();
        router.register("piccollage://collage/:id", p -> calls[0]++);
        router.register("/no/scheme", p -> calls[0]++);
        router.register("piccollage:opaque", p -> calls[0]++);
        // A known scheme counts as handled even when no path fits.
        assertTrue(router.route("piccollage://user/1/2", null));
        assertTrue(router.route("piccollage://user/1", null));
        assertFalse(router.route("other://collage/1", null));
        assertFalse(router.route("/no/scheme", null));
        assertFalse(router.route("piccollage:opaque", null));
        assertFalse(router.matches("not a uri"));
        assertEquals(0, calls[0]);
        // A pattern that is not a valid URI is rejected at registration.
        assertThrows(IllegalArgumentException.class, () -> router.register("bad uri", null));
    }
}
