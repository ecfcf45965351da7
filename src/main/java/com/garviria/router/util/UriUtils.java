package com.garviria.router.util;

import java.net.URI;

public class UriUtils {
    public static String[] splitPath(URI uri) {
        // A leading "/" yields an empty first segment, so "/a/b" splits into three parts. An opaque
        // URI has no path and gives null.
        return uri.getPath() == null ? null : uri.getPath().split("/");
    }
}
