/*
 * Submits a code to the cloud album service in the background and routes the resulting status to
 * the activity. It keeps its own progress dialog instead of using DialogAsyncTask: the dialog is
 * created and shown in onPreExecute and dismissed in onPostExecute, both on the UI thread around
 * the submit.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.garviria.android.piccollage.activities.KddiActivity;
import com.garviria.android.piccollage.model.CloudAlbumService;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

public class KddiSubmitTask extends ExecutorAsyncTask<String, Void, Integer> {

	private KddiActivity activity;
	private CloudAlbumService session;
	/**
	 * Exists only between onPreExecute and onPostExecute.
	 */
	private ProgressDialog progressDialog;
	
	public KddiSubmitTask(KddiActivity activity, CloudAlbumService session) {
		this.activity = activity;
		this.session = session;
	}
	
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		AppUtils.showActivityDialog(activity, progressDialog);
	}

	@Override
	protected Integer doInBackground(String... params) {
		// Null or empty input signs nobody in.
		if(params == null) return CloudAlbumService.NOT_SIGNED_IN;
		
		// Only the first parameter is used as the code.
		final String code = params[0];
		if(TextUtils.isEmpty(code)) return CloudAlbumService.NOT_SIGNED_IN;
		
		// The service's status code becomes the task result that onPostExecute routes.
		return session.submitCode(code);
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Dismissed through the activity before any callback, and the field cleared afterwards.
		AppUtils.dismissDialog(activity, progressDialog);
		progressDialog = null;
		// Any other code just closes the dialog.
		if(result == CloudAlbumService.SIGNED_IN) {
			activity.onSuccess();
		} else if(result == CloudAlbumService.OTHER_USER) {
			activity.onDifferentUserId();
		}
	}
}
