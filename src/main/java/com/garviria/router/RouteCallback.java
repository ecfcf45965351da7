/*
 * Called with the merged parameters once a URI matches its route.
 */
package com.garviria.router;

import java.util.Map;

public interface RouteCallback {
    void onRouted(Map<String, Object> params);
}
