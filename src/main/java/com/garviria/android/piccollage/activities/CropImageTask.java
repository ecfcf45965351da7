/*
 * Background task that crops the image in a CropImageView to a given output size and either saves
 * it as a JPEG file or hands back the bitmap. A callback set through applyCallback is told when
 * the task starts and receives the result afterwards. The result is the output path after a
 * successful save, null after a failed save, or the Bitmap itself when no output path was given.
 */
package com.garviria.android.piccollage.activities;

import android.graphics.Bitmap;
import android.util.Log;

import com.garviria.android.piccollage.controller.asynctasks.ExecutorAsyncTask;
import com.garviria.android.piccollage.view.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class CropImageTask extends ExecutorAsyncTask<Void, Void, Object> {

    private CropCallback callback;
    private CropImageView cropView;
    private int outputWidth;
    private int outputHeight;
    private String outputPath;
    final CropImageActivity activity;

    CropImageTask(CropImageActivity activity, CropImageView cropView
            , int outputWidth, int outputHeight, String outputPath) {
        this.activity = activity;
        this.cropView = cropView;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.outputPath = outputPath;
    }

    private void setCallback(CropCallback callback) {
        this.callback = callback;
    }

    /**
     * Static entry to the private setter; call it before execute(), since onPreExecute reads the
     * callback and one set later misses the start notice.
     */
    static void applyCallback(CropImageTask task, CropCallback callback) {
        task.setCallback(callback);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The callback is optional; with none set, the start and the result are dropped without
        // error.
        if (callback != null) callback.onCropStarted();
    }

    @Override
    protected Object doInBackground(Void... voids) {
        Bitmap croppedBitmap;

        croppedBitmap = cropView.getCroppedBitmap(outputWidth, outputHeight);

        if (outputPath != null) {
            if (saveBitmap(croppedBitmap)) {
                return outputPath;
            } else {
                return null;
            }
        } else {
            return croppedBitmap;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onCropResult(result);
        }
    }

    /**
     * Writes the bitmap as JPEG to the output path, creating the file or overwriting it.
     */
    private boolean saveBitmap (Bitmap bitmap) {

        boolean result = false;
        OutputStream out = null;

        try {
            File dstFile = new File(outputPath);
            // Writes nothing if the file cannot be created, and then returns false.
            if ((dstFile.exists() || dstFile.createNewFile())
                    && (out = new FileOutputStream(dstFile)) != null) {
                // JPEG at quality 90; compress returns false if encoding fails, and that false
                // becomes the method's result.
                result = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            Log.e ("CropImageActivity", "Cannot open file: " + outputPath, e);
        } finally {
            // Closes the stream even after a failed compress or an IOException; an error while
            // closing is printed but does not change the result.
            if(out != null){
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
