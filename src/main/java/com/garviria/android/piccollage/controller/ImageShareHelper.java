/*
 * Starts image sharing and export as bolts Tasks tied to one Activity. Sharing builds an
 * ACTION_SEND intent typed image/jpg and hands it, the file, the target activity info, the text
 * and the subject to ShareImageCallable through Task.call. Export runs ExportImagesCallable
 * through Task.callInBackground with the stored images, source file, compressed bitmap and format.
 * Both callables are given this helper.
 */
package com.garviria.android.piccollage.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import bolts.Task;

import com.garviria.android.piccollage.auth.storage.StoredImage;

import java.io.File;

public class ImageShareHelper {

  final Activity activity;

  public ImageShareHelper(Activity activity) {
    this.activity = activity;
  }

  public Task<Void> shareImage(ActivityInfo ai, File jpg,
                               String subject, final String text) {
    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
    intent.setType("image/jpg");
    // The callable receives text before subject, the reverse of this method's parameter order.
    return Task.call(new ShareImageCallable(this, jpg, intent, ai, text, subject));
  }

  public Task<Void> exportImages(final File srcFile, final StoredImage[] storedImages, final String format, final byte[] compressedBitmap) {
    return Task.callInBackground(new ExportImagesCallable(this, storedImages, srcFile, compressedBitmap, format));
  }
}
