/*
 * Keeps one service per class key in a static map; registering a key again replaces it, and an
 * unregistered key yields null.
 */
package com.garviria.android.locator;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    public static void register(Class<?> key, Object service) {
        services.put(key, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<?> key) {
        return (T) services.get(key);
    }

    private final static Map<Class<?>, Object> services = new HashMap<>();
}
