/*
 * Kinds of drawer entries. Each item passes its constant's ordinal as its id, so reordering these
 * constants changes those ids.
 */
package com.garviria.android.piccollage.view.adapters;

public enum DrawerItemType {
    PROFILE,
    MY_COLLAGE, HOME, FEATURE, FIND_FRIENDS,
    SETTING, FAQ,
    ACTIVITY_FEED
}
