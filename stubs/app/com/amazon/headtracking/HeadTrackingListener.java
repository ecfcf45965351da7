/*
 * Stand-in for the head-tracking device's listener.
 */
package com.amazon.headtracking;

public interface HeadTrackingListener {
    void onHeadTrackingEvent(HeadTrackingEvent event);
}
