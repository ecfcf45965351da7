/*
 * Fetches one WebPhoto by id and access token in the background and reports it to a
 * WebPhotoListener on the UI thread. A fetch failure is sent to ErrorReporter and stored, then
 * delivered through onPhotoError. A photo goes to onPhotoSaved or onPhotoLoaded according to the
 * flag given with setListener, and cancellation reaches onCancelled.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.model.gson.WebPhoto;

public class WebPhotoLoadTask extends ExecutorAsyncTask<String, Void, WebPhoto> {

	private WebPhotoListener listener;
	private Exception exception;
	/**
	 * Does not change the fetch; it only picks which callback receives the photo.
	 */
	private boolean saveLocally;
	
	
	@Override
	protected WebPhoto doInBackground(String... params) {
		return loadPhoto(params);
	}

	protected void onPostExecute(WebPhoto webPhoto) {
		deliverResult(webPhoto);
	}

	public void setListener(WebPhotoListener listener, boolean saveLocally) {
		this.listener = listener;
		this.saveLocally = saveLocally;
	}
	
	protected WebPhoto loadPhoto(String... args) {
		WebPhoto result = null;
		// Only one or two parameters pass; otherwise null returns with no exception stored, so the
		// listener gets no callback.
		if(args == null || args.length <= 0 || args.length >= 3) {
			return null;
		}
		
		final String photoId = args[0];
		// Parameter order is photo id first, then token.
		final String accessToken = args[1];

		try {
			result = CollageApi.getWebPhoto(photoId, accessToken);
		} catch(Exception e) {
			// Reported at once on the background thread and kept for deliverResult.
			exception = e;
			ErrorReporter.report(e);
		}
		return result;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if(listener != null) {
			listener.onCancelled();
		}
	}
	
	protected void deliverResult(WebPhoto webPhoto) {
		super.onPostExecute(webPhoto);
		// A cancelled task reports cancellation instead of any result or error.
		if (isCancelled()) {
			if(listener != null) {
				listener.onCancelled();
			}
			return;
		}
		if (listener != null) {
			// A stored error takes precedence over the photo; a null photo with no error reaches
			// no callback.
			if (exception != null) {
				listener.onPhotoError(exception);
			} else if(webPhoto != null) {
				if(saveLocally)
					listener.onPhotoSaved(webPhoto);
				else
					listener.onPhotoLoaded(webPhoto);
			}
		}
	}


}
