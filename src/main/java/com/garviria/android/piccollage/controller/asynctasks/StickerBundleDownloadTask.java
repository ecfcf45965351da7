/*
 * Downloads a sticker bundle's zip over HTTP into the sticker bundles directory, unpacks it there
 * and reports to a DownloadListener. The background step streams the body to a file named after
 * the bundle id while publishing a percentage, checks that every zip entry resolves inside the
 * bundles directory, extracts, and then deletes the zip and any __MACOSX folder. It returns the
 * bundle's name on success and null on failure or cancellation. onPostExecute turns null into
 * onDownloadError with a string resource id, while a cancelled task ends with onDownloadCancelled.
 */
package com.garviria.android.piccollage.controller.asynctasks;

import com.garviria.android.piccollage.controller.StickerManager;
import com.garviria.android.piccollage.model.PurchasableStickerBundle;
import com.garviria.android.piccollage.model.StickerBundle;
import com.garviria.picsearch.google.R;
import com.garviria.android.util.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class StickerBundleDownloadTask extends ExecutorAsyncTask<StickerBundle, Integer, String> {
	private final File cacheDir;
	{
		// The instance initializer fixes the target directory from StickerManager's singleton when
		// the task is constructed.
		cacheDir = StickerManager.getInstance().getBundlesDir();
	}
	private DownloadListener listener;

	@Override
	protected String doInBackground(StickerBundle... params) {
		// The first parameter is cast to PurchasableStickerBundle for its download URL; any other
		// StickerBundle type throws ClassCastException here, before the try.
		final PurchasableStickerBundle bundle = (PurchasableStickerBundle) params[0];
		final String bundleURL = bundle.getDownloadUrl();
		ZipFile zipFile = null;
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		BufferedOutputStream outStream = null;
		try {
			// A task cancelled before it starts makes no connection.
			if (isCancelled()) return null;

			URL url = new URL(bundleURL);

			urlConnection = (HttpURLConnection) url.openConnection();
			inputStream = urlConnection.getInputStream();

			// This is -1 when the server sends no length, and no percentage is published then.
			int totalSize = urlConnection.getContentLength();

			// An earlier zip with the same bundle id is overwritten.
			File file = new File(cacheDir, bundle.getBundleId() + ".zip");
			outStream = new BufferedOutputStream (new FileOutputStream(file));

			int downloadedSize = 0;

			byte[] buffer = new byte[8192];
			int bufferLength = 0;

			// read returns -1 at end of stream, which ends the loop.
			while ( (bufferLength = inputStream.read(buffer)) > 0 ) {
				if (isCancelled()) {
					// Cancellation closes the partial zip and returns null; the finally block
					// still closes the streams and disconnects.
					outStream.flush();
					outStream.close();

					return null;
				}
				downloadedSize += bufferLength;
				// Example: 4096 of 16384 bytes gives 4096*100/16384 = 25.
				if (totalSize > 0) publishProgress(downloadedSize*100/totalSize);
				outStream.write(buffer, 0, bufferLength);
			}

			outStream.flush();
			outStream.close();

			// Reached only when the whole body was written; any caught exception above leaves
			// zipFile null.
			zipFile = new ZipFile(cacheDir + File.separator + bundle.getBundleId() + ".zip");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ZipException e) {
			e.printStackTrace();
		} finally {
			// The streams and the connection are released however the download ended.
			try {
				if (outStream != null) outStream.close();
				if (inputStream != null) inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (urlConnection != null) urlConnection.disconnect();
		}

		// A null zipFile here means one of the caught exceptions happened, since cancellation
		// already returned.
		if (zipFile == null) return null;

		try {
			// One entry resolving outside the bundles directory rejects the whole bundle: the zip
			// is deleted and nothing is extracted.
			if (!entriesStayInside(zipFile, cacheDir)) {
				AppUtils.deleteFileOrDir(zipFile.getFile());
				return null;
			}
			// Extracts into the bundles directory itself, so the entry names decide where files
			// land.
			zipFile.extractAll(cacheDir.getAbsolutePath());

			AppUtils.deleteFileOrDir(zipFile.getFile());
			// The __MACOSX folder of macOS archive metadata is removed after extraction.
			AppUtils.deleteFileOrDir(new File(zipFile.getFile().getParent() + "/__MACOSX"));
		} catch (ZipException e) {
			e.printStackTrace();
			// An extraction error returns null, which onPostExecute reports as an error.
			return null;
		}

		return bundle.getName();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// values[0] is the percentage from publishProgress, between 0 and 100.
		if (listener != null) listener.onDownloadProgress(values[0]);
	};

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (listener != null) {
			// A failure carries R.string.an_error_occurred as its code, not the cause.
			if (result != null) listener.onDownloadFinished(result);
			else listener.onDownloadError(R.string.an_error_occurred);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// AsyncTask calls this instead of onPostExecute after cancellation, so a cancelled run
		// ends with onDownloadCancelled rather than a finished or error call.
		if (listener != null) listener.onDownloadCancelled();
	}

	public void setListener(DownloadListener listener) {
		// A null listener silences every callback.
		this.listener = listener;
	}

	/**
	 * Canonical paths resolve ../ segments and symbolic links, so an entry passes only if it
	 * resolves to the base directory or below it. The prefix ends with a separator so a sibling
	 * such as bundles2 does not match a base named bundles. Example: base /x/bundles and entry
	 * ../a.png resolve to /x/a.png, which fails both tests. An IOException counts as outside.
	 */
	private static boolean entriesStayInside(ZipFile zipFile, File baseDir) throws ZipException {
		try {
			final String basePath = baseDir.getCanonicalPath();
			final String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			for (Object header : zipFile.getFileHeaders()) {
				final String name = ((FileHeader) header).getFileName();
				final String entryPath = new File(baseDir, name).getCanonicalPath();
				if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
					return false;
				}
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
