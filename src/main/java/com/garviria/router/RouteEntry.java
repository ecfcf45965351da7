/*
 * Pairs a registered pattern URI with its callback, which may be null.
 */
package com.garviria.router;

import java.net.URI;

class RouteEntry {
    public final URI uri;
    public final RouteCallback callback;

    public RouteEntry(URI uri, RouteCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }
}
