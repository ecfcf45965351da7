/*
 * Maps URI patterns to callbacks grouped by scheme and dispatches an incoming URI to the first
 * pattern whose host and path segments match, where a segment starting with ":" captures the
 * incoming value under that name. Patterns without a scheme are ignored by register. matches only
 * checks that some pattern shares the scheme; route then compares segment counts and hosts, merges
 * captured values into the parameter map and calls the callback.
 */
package com.garviria.router;

import com.garviria.router.util.Strings;
import com.garviria.router.util.UriUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class AppRouter {
    /**
     * Keyed by scheme; each Vector holds entries in registration order, which route tries first to
     * last.
     */
    private final Map<String, Collection<RouteEntry>> routes;

    public AppRouter() {
        routes = new Hashtable<>();
    }

    public void register(String routePattern, RouteCallback callback) {
        URI uri;
        try {
            uri = new URI(routePattern);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("invalid URI format of parameter `path`");
        }

        if (!Strings.isEmpty(uri.getScheme())) {
            // A duplicate pattern is appended too, so the earlier registration wins in route.
            if (routes.containsKey(uri.getScheme())) {
                routes.get(uri.getScheme()).add(new RouteEntry(uri, callback));
            } else {
                Collection<RouteEntry> entries = new Vector<>();
                entries.add(new RouteEntry(uri, callback));
                routes.put(uri.getScheme(), entries);
            }
        }
    }

    public boolean matches(String uriString) {
        URI uri;
        try {
            uri = new URI(uriString);
        } catch (URISyntaxException e) {
            return false;
        }

        // True for any registered scheme, even when no pattern for it will match the path.
        return !Strings.isEmpty(uri.getScheme()) && routes.containsKey(uri.getScheme());
    }

    public boolean route(String compare, Map<String, Object> params) {
        if (matches(compare)) {
            URI uri;
            try {
                uri = new URI(compare);
            } catch (URISyntaxException e) {
                return false;
            }
            String[] splits = UriUtils.splitPath(uri);

            // A path of "/" splits to an empty array and an opaque URI gives null; both return
            // false without trying any entry.
            if (splits == null || splits.length == 0) {
                return false;
            }

            for (RouteEntry entry : routes.get(uri.getScheme())) {
                String[] routeSplits = UriUtils.splitPath(entry.uri);

                // The host names the kind of resource in a link such as "scheme://collage/42".
                if (routeSplits != null && routeSplits.length != 0 && routeSplits.length == splits.length
                        && Strings.isEmpty(entry.uri.getHost()) == Strings.isEmpty(uri.getHost())
                        && (Strings.isEmpty(uri.getHost()) || uri.getHost().equals(entry.uri.getHost()))) {
                    Map<String, String> pathParams = matchParams(uri, routeSplits);

                    if (pathParams != null) {
                        // A null map is replaced by a fresh one that only the callback sees; a
                        // caller's map receives the captured values, overwriting equal keys.
                        if (params == null) {
                            params = new HashMap<>();
                        }

                        params.putAll(pathParams);

                        if (entry.callback != null) {
                            entry.callback.onRouted(params);
                        }

                        // The first matching entry ends the search, even when its callback is
                        // null.
                        break;
                    }
                }
            }
            // Reached whenever the scheme is registered and the path is non-empty, so this is true
            // even if no entry matched.
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "AppRoutes routes: " + routes;
    }

    /**
     * Returns captured names without their colon, or null when a literal segment differs or the
     * counts differ; an empty incoming segment is captured as "".
     */
    private Map<String, String> matchParams(URI uri, String[] splits) {
        Map<String, String> params = new HashMap<>();
        boolean match = true;
        String[] compareSplits = UriUtils.splitPath(uri);

        if (splits.length == compareSplits.length) {
            for (int i = 0; i < splits.length; i++) {
                if (splits[i].startsWith(":")) {
                    params.put(splits[i].substring(1), compareSplits[i]);
                } else if (!splits[i].equals(compareSplits[i])) {
                    match = false;
                    break;
                }
            }

            return match ? params : null;
        }

        return null;
    }
}
