/*
 * Callbacks for a web photo load: loaded or saved according to the task's save flag, an error, or
 * cancellation.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.model.gson.WebPhoto;

public interface WebPhotoListener {

	void onPhotoLoaded(WebPhoto photo);
	
	void onPhotoSaved(WebPhoto photo);

	void onPhotoError(Exception e);
	
	void onCancelled();
}
