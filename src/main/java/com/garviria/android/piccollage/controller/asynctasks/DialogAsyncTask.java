/*
 * Base for tasks that show a ProgressDialog while they run. The dialog is created with the task,
 * shown by subclasses through showProgress or showMessage, and released on completion in
 * onPostExecute or on cancellation in onCancelled, after which the field is null. Subclasses that
 * override onPostExecute must call super for the dialog to be dismissed.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.garviria.android.util.AppUtils;

public abstract class DialogAsyncTask<Params, Progress, Result> extends ExecutorAsyncTask<Params, Progress, Result> {
	
	protected Context context;
	protected ProgressDialog progressDialog;

	protected DialogAsyncTask(Context context) {
		this.context = context;
		this.progressDialog = new ProgressDialog(context);
	}
	
	protected void showMessage(String message) {
		progressDialog.setMessage(message);
		progressDialog.show();
	}
	
	protected void showProgress(Context context, int msgResourceId) {
		// Shows the dialog unless the given context is an Activity that is already finishing; in
		// that case the task is cancelled instead of showing a dialog on a closing screen.
		if(context == null || !(context instanceof Activity) || !((Activity)context).isFinishing()) {
			progressDialog.setMessage(context.getString(msgResourceId));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
			progressDialog.setCancelable(true);
		} else {
			// Cancelling sends the task to onCancelled instead of onPostExecute, so the dialog
			// cleanup happens there.
			this.cancel(true);
		}
	}
	
	@Override
	protected void onCancelled() {
		// Only a dialog that is showing is cancelled and cleared; one never shown stays in the
		// field.
		if(progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.cancel();
			} catch(IllegalArgumentException e) {
				// the dialog might not be attached to a window
			}
			progressDialog = null;
		}
	};
	
	@Override
	protected void onCancelled(Result result) {
		// Forwards the result-carrying overload so both cancellation callbacks share one cleanup.
		onCancelled();
	};
	
	@Override
	protected void onPostExecute(Result result) {
		// The field is cleared after dismissal so later callbacks find no dialog to close.
		AppUtils.dismissDialog(progressDialog);
		progressDialog = null;
	}
}
