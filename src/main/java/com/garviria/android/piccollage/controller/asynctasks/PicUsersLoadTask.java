/*
 * Loads one page of users for a user id in the background and reports it to a PicUsersListener.
 * The string parameters are converted by StringHelper into name-value pairs and passed with the id
 * and page index to CollageApi.getPicUsers. An exception is stored instead of thrown, and delivery
 * on the UI thread reports nothing when cancelled or without a listener, the error if there is
 * one, or else the data if it is not null.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.PicUsersData;
import com.garviria.android.util.StringHelper;

public class PicUsersLoadTask extends ExecutorAsyncTask<String, Void, PicUsersData> {
	
	private Exception exception;
	private PicUsersListener listener;
	private final String userId;
	/**
	 * The default 0 is always replaced by the constructor argument.
	 */
	private int pageIndex = 0;

	public PicUsersLoadTask(PicUsersListener listener, String userId, int pageIndex) {
		this.listener = listener;
		this.userId = userId;
		this.pageIndex = pageIndex;
	}

	@Override
	protected PicUsersData doInBackground(String... params) {
		return loadUsers(params);
	}
	
	protected void onPostExecute(PicUsersData data) {
		deliverResult(data);
	}

	protected PicUsersData loadUsers(String... accessTokenAndQuery) {
		PicUsersData result = null;
		try {
			// All parameters go to StringHelper.toNameValuePairs as one array.
			result = CollageApi.getPicUsers(userId, pageIndex, StringHelper.toNameValuePairs(accessTokenAndQuery));
		} catch(Exception e) {
			// Stored for deliverResult, which reports it in place of the null result.
			exception = e;
		}
		return result;
	}
	
	protected void deliverResult(PicUsersData data) {
		super.onPostExecute(data);
		if(isCancelled() || listener == null) return;
		if(exception != null) {
			listener.onUsersError(exception);
			return;
		}
		
		// A null result with no exception reaches neither callback.
		if(data != null) {
			listener.onUsersLoaded(data);
		}
	}
}
