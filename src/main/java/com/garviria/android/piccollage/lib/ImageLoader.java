package com.garviria.android.piccollage.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.androidquery.AQuery;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image by URL into a view, or as a bitmap on the calling thread from a URL or a local
 * file.
 */
public class ImageLoader {
    private final String url;

    private ImageLoader(String url) {
        this.url = url;
    }

    public static ImageLoader load(String url) {
        return new ImageLoader(url);
    }

    public static ImageLoader forUrl(String url) {
        return new ImageLoader(url);
    }

    /** A loader of a local image file; no path is refused. */
    public static ImageLoader create(String path) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("no image path");
        return new ImageLoader(path);
    }

    /**
     * Decodes the local image file, shrunk by the sample size (1 or less keeps it whole).
     */
    public Bitmap loadBitmap(int sampleSize) throws IOException {
        if (!new java.io.File(url).isFile()) throw new java.io.FileNotFoundException(url);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        if (bitmap == null) throw new IOException("not an image: " + url);
        return bitmap;
    }

    public void into(ImageView view) {
        new AQuery(view).image(url, true, true);
    }

    /**
     * Downloads and decodes the image of the given page of a pager; blocks, so it runs off the UI
     * thread.
     */
    public Bitmap getBitmap(int pageIndex) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + url);
            return bitmap;
        } catch (IOException e) {
            throw new IllegalStateException("cannot load image " + pageIndex + ": " + url, e);
        }
    }
}
