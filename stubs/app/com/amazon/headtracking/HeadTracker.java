/*
 * Stand-in for the head-tracking device: listeners register with it, and whatever drives the
 * device (a run or a test) hands it the events it reports.
 */
package com.amazon.headtracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HeadTracker {
    private static final List<HeadTrackingListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(HeadTrackingListener listener) {
        listeners.add(listener);
    }

    public static void unregister(HeadTrackingListener listener) {
        listeners.remove(listener);
    }

    public static void report(HeadTrackingEvent event) {
        for (HeadTrackingListener listener : listeners) listener.onHeadTrackingEvent(event);
    }
}
