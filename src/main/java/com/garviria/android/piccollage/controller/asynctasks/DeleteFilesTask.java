/*
 * Deletes the given files on a background thread, skipping null entries, ignoring each delete's
 * result and stopping once the task is cancelled.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import java.io.File;

public class DeleteFilesTask extends ExecutorAsyncTask<File, Void, Void> {

	@Override
	protected Void doInBackground(File... files) {
		for (File file : files) {
			if (!isCancelled()) {
				if (file != null) file.delete();
			} else {
				break;
			}
		}
		return null;
	}
}
