/*
 * Checks the cloud album account in the background behind a progress dialog and routes the
 * returned status code to the activity. SIGNED_IN calls onSuccess, SERVER_ERROR shows the server
 * error string through showError, and OTHER_USER calls onDifferentUserId.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.activities.KddiActivity;
import com.garviria.android.piccollage.model.CloudAlbumService;
import com.garviria.picsearch.google.R;

public class KddiActionTask extends DialogAsyncTask<Void, Void, Integer> {
	
	private final CloudAlbumService session;
	private final KddiActivity activity;
	
	public KddiActionTask(KddiActivity activity, CloudAlbumService session) {
		super(activity);
		this.activity = activity;
		this.session = session;
	}
	
	@Override
	protected void onPreExecute() {
		super.showProgress(activity, R.string.loading);
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return session.checkAccount();
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Runs first so the progress dialog is gone before the activity reacts to the status.
		super.onPostExecute(result);
		// Other codes are ignored.
		if(result == CloudAlbumService.SIGNED_IN) {
			activity.onSuccess();
		} else if(result == CloudAlbumService.SERVER_ERROR) {
			activity.showError(activity.getString(R.string.kddi_server_error));
		} else if(result == CloudAlbumService.OTHER_USER) {
			activity.onDifferentUserId();
		}
	}
}
