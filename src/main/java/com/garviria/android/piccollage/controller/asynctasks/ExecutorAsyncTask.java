/*
 * Adds executeParallel, which on Honeycomb and later runs the task on AsyncTask's shared thread
 * pool so several tasks run at once rather than one after another. Older versions fall back to
 * plain execute.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

public abstract class ExecutorAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	
	@SuppressLint("NewApi")
	public AsyncTask<Params, Progress,Result> executeParallel(Params... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
			return this.execute(params);
		}
	}
}
