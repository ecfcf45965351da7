/*
 * True for null or zero-length input; the router uses it on schemes and hosts.
 */
package com.garviria.router.util;

public class Strings {
    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }
}
