package com.garviria.android.piccollage.view.fragments;

/**
 * The state a fragment keeps across a recreation.
 */
public class FragmentState {
}
