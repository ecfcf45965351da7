/*
 * Runs the share that ImageShareHelper prepares. It turns the JPEG file into a content URI through
 * the helper's activity, loads that URI, the text and the subject into the given intent, and
 * starts either the named activity or the system chooser. The intent passed in is changed in
 * place.
 */
package com.garviria.android.piccollage.controller;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Sends the image with its text and subject to the given app, or through the chooser when no app
 * is given.
 */
class ShareImageCallable implements Callable<Void> {
    final ImageShareHelper helper;
    final File jpg;
    final Intent intent;
    final ActivityInfo activityInfo;
    final String text;
    final String subject;

    ShareImageCallable(ImageShareHelper helper, File jpg, Intent intent, ActivityInfo activityInfo, String text, String subject) {
        this.helper = helper;
        this.jpg = jpg;
        this.intent = intent;
        this.activityInfo = activityInfo;
        this.text = text;
        this.subject = subject;
    }

    @Override
    public Void call() {
        // The authority must equal the FileProvider authority declared for this package, package
        // name plus ".files"; otherwise getUriForFile cannot map the file.
        Uri uri = FileProvider.getUriForFile(helper.activity, helper.activity.getPackageName() + ".files", jpg);
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        intent.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A chosen target makes the intent explicit; with none, the chooser, given a null title,
        // lets the user pick.
        if (activityInfo != null) {
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            helper.activity.startActivity(intent);
        } else {
            helper.activity.startActivity(Intent.createChooser(intent, null));
        }
        // Callable<Void> can only return null.
        return null;
    }
}
