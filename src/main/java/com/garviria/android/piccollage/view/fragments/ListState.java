/*
 * Names two states a list can be in: RETRY and EMPTY.
 */
package com.garviria.android.piccollage.view.fragments;

enum ListState {
    RETRY,
    EMPTY
}
