/*
 * Callback pair through which PicUsersLoadTask returns either a page of users or the load
 * exception.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.model.gson.PicUsersData;

public interface PicUsersListener {
	void onUsersLoaded(PicUsersData data);

	void onUsersError(Exception e);
}
