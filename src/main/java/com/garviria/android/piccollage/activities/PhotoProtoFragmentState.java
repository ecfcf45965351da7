/*
 * Extends FragmentState with one package-visible pending flag.
 */
package com.garviria.android.piccollage.activities;

class PhotoProtoFragmentState extends com.garviria.android.piccollage.view.fragments.FragmentState {
    boolean pending;
}
