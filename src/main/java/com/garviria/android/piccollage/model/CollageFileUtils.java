package com.garviria.android.piccollage.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;

import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The saved collage image and the copies made of it to share or keep.
 */
public class CollageFileUtils {
    /** A copy of the collage in the cache, for another app to read. */
    public static File exportCollage(File collage, Activity activity) {
        File shared = new File(activity.getCacheDir(), "share_" + collage.getName());
        try {
            Files.copy(collage.toPath(), shared.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return shared;
    }

    /** The collage with the app's watermark drawn in its corner, as a new file. */
    public static File renderCollage(File collage, Activity activity) {
        Bitmap bitmap = BitmapFactory.decodeFile(collage.getAbsolutePath()).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12, bitmap.getWidth() / 24f));
        new Canvas(bitmap).drawText(activity.getString(R.string.share_menu_watermark), paint.getTextSize() / 2,
                bitmap.getHeight() - paint.getTextSize() / 2, paint);
        File rendered = new File(activity.getCacheDir(), "rendered_" + collage.getName());
        try (OutputStream out = new FileOutputStream(rendered)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rendered;
    }

    /** Copies the collage into the folder and adds it to the gallery. */
    public static void saveToGallery(String title, File collage, File directory) {
        File saved = new File(directory, title + "_" + System.currentTimeMillis() + ".jpg");
        try {
            Files.copy(collage.toPath(), saved.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        MediaScannerConnection.scanFile(AppUtils.getAppContext(), new String[]{saved.getAbsolutePath()},
                new String[]{"image/jpeg"}, null);
    }
}
