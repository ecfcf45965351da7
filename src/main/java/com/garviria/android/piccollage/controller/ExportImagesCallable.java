/*
 * Writes one image's bytes to each target file in storedImages, as a Callable meant for background
 * use.
 */
package com.garviria.android.piccollage.controller;

import com.garviria.android.piccollage.auth.storage.StoredImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Writes an image to each stored image: the compressed bytes when given, else a copy of the
 * source file.
 */
class ExportImagesCallable implements Callable<Void> {
    final ImageShareHelper helper;
    final StoredImage[] storedImages;
    final File srcFile;
    final byte[] compressedBitmap;
    final String format;

    ExportImagesCallable(ImageShareHelper helper, StoredImage[] storedImages, File srcFile, byte[] compressedBitmap, String format) {
        this.helper = helper;
        this.storedImages = storedImages;
        this.srcFile = srcFile;
        this.compressedBitmap = compressedBitmap;
        this.format = format;
    }

    @Override
    public Void call() throws Exception {
        // The bytes are read once, and the same array is written to every target.
        byte[] bytes = compressedBitmap != null ? compressedBitmap : Files.readAllBytes(srcFile.toPath());
        for (StoredImage image : storedImages) {
            // FileOutputStream replaces any existing file, and try-with-resources closes each
            // stream; the first failure ends the loop, leaving later targets unwritten.
            try (OutputStream out = new FileOutputStream(image.getFile())) {
                out.write(bytes);
            }
        }
        return null;
    }
}
