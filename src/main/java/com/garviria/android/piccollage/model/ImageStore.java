package com.garviria.android.piccollage.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.garviria.android.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Collage images on the device: written to the save folder and added to the gallery.
 */
public class ImageStore {
    /**
     * Writes the bitmap as a JPEG ("jpg") or PNG file in the save folder; the bitmap is kept.
     */
    public static File saveToFile(Bitmap bitmap, String extension) throws ImageException {
        File file = new File(AppUtils.getSaveDirectory(), "collage_" + System.currentTimeMillis() + "." + extension);
        Bitmap.CompressFormat format = "png".equals(extension) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            throw new ImageException(e);
        }
        return file;
    }

    public static void addToGallery(String title, File file, Activity activity) {
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()},
                new String[]{file.getName().endsWith(".png") ? "image/png" : "image/jpeg"}, null);
    }
}
