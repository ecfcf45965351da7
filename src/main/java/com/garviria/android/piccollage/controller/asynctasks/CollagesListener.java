/*
 * Callback pair through which a CollagesTask returns either the loaded collages or the fetch
 * exception.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.model.gson.CBCollagesResponse;

public interface CollagesListener {
	void onCollagesLoaded(CBCollagesResponse data);

	void onCollagesError(Exception e);
}
