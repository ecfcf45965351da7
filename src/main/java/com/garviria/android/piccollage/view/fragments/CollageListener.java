/*
 * Callbacks a collage view reports to its host: load, scale change, item selection and refresh
 * requests.
 */
package com.garviria.android.piccollage.view.fragments;

import com.garviria.android.piccollage.model.CollageModel;

public interface CollageListener {

    void onCollageLoaded(CollageModel collage, boolean interactive);

    void onScaleChanged(float scale);

    void onItemSelected(FrameLayoutData layoutData);

    void onRefresh();
}
