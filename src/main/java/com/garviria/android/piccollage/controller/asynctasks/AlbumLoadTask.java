/*
 * Loads every album page from a CloudAlbumService behind a progress dialog and adds the albums to
 * an adapter. The background step starts at page 1 and keeps fetching while the last page reports
 * a next page, appending each page's list. Any Throwable ends the walk and becomes the task result
 * instead of being thrown. On the UI thread a non-null result becomes an alert dialog; otherwise
 * the collected albums are added to the adapter in page order.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import android.app.AlertDialog;
import android.content.Context;

import com.garviria.android.piccollage.model.CloudAlbumService;
import com.garviria.android.piccollage.model.gson.Album;
import com.garviria.android.piccollage.model.gson.AlbumList;
import com.garviria.android.piccollage.view.adapters.AlbumAdapter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AlbumLoadTask extends DialogAsyncTask<Void, Void, Throwable> {

	private final CloudAlbumService service;
	private final AlbumAdapter adapter;
	private final Context context;
	/**
	 * Filled only in doInBackground and read only in onPostExecute; albums gathered before an
	 * error are not added.
	 */
	private List<Album> albums;


	public AlbumLoadTask(Context context, AlbumAdapter adapter, CloudAlbumService service) {
		super(context);
		this.context = context;
		this.adapter = adapter;
		this.service = service;
	}

	@Override
	protected void onPreExecute() {
		super.showProgress(context, R.string.loading);
	}

	@Override
	protected Throwable doInBackground(Void... params) {
		final String bigAlbumTitle = context.getString(R.string.big_album_title);
		int pageIndex = 1;
		Throwable exception = null;
		albums = new ArrayList<Album>();
		try {
			AlbumList accountAlbum = service.getAlbums(pageIndex, true, bigAlbumTitle);
			albums.addAll(accountAlbum.getList());
			// Example: if pages 1 and 2 report a next page and page 3 does not, pages 1, 2 and 3
			// are fetched.
			while(accountAlbum.hasNextPage()) {
				pageIndex += 1;
				accountAlbum = service.getAlbums(pageIndex, true, bigAlbumTitle);
				albums.addAll(accountAlbum.getList());
			}
		} catch(Throwable e) {
			exception = e;
		}
		return exception;
	}

	@Override
	protected void onPostExecute(Throwable exception) {
		// Runs first so the progress dialog is dismissed before any alert or adapter change.
		super.onPostExecute(exception);
		if(exception != null) {
			String msg = exception.getLocalizedMessage();
			// I/O failures show the fixed server error string rather than the exception's own
			// message.
			if(exception instanceof IOException)
				msg = context.getString(R.string.kddi_server_error);

			AlertDialog dialog = new AlertDialog.Builder(context)
			.setTitle(android.R.string.dialog_alert_title)
			.setMessage(msg).create();
			AppUtils.showTaskDialog(context, this, dialog);
		} else {
			for(Album album : albums) {
				this.adapter.add(album);
			}
		}
	}
}
