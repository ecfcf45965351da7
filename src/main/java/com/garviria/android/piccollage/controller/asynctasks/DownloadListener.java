/*
 * Receives a download's percent progress, finished name, error code and cancellation.
 */
package com.garviria.android.piccollage.controller.asynctasks;

public interface DownloadListener {
	void onDownloadProgress(int progress);

	void onDownloadFinished(String name);

	void onDownloadError(int errorCode);

	void onDownloadCancelled();
}
