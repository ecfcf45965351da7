/*
 * Callbacks invoked with the affected view when it is shown or hidden.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

public interface ViewVisibilityCallback {

    public void onShow(View view);

    public void onHide(View view);
}
