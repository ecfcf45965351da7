/*
 * Lists the three share actions that a share result can carry.
 */
package com.garviria.android.piccollage.view.fragments;

public enum ShareAction {
    ACTION_POST_TO_PICCOLLAGE,
    ACTION_SHARE_TO_SOCIAL,
    ACTION_SAVE_TO_GALLERY
}
