/*
 * Callback through which a web collages fragment reports an action with a string and itself, and a
 * result as an int with a string.
 */
package com.garviria.android.piccollage.view.fragments;

public interface WebCollagesCallback {
    void onFragmentAction(String str, BaseWebCollagesFragment baseWebCollagesFragment);

    void onResult(int i, String str);
}
