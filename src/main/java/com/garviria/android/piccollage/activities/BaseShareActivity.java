package com.garviria.android.piccollage.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.garviria.android.piccollage.auth.providers.FacebookAuthenticator;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.io.File;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * A screen that shares a collage: each share is confirmed first, then sent to other apps, copied
 * as a link, posted to Facebook or sent to PicMoji.
 */
public abstract class BaseShareActivity extends BaseFragmentActivity {
    static final int ACTION_OTHER_APPS = 1;
    static final int ACTION_PICMOJI = 6;
    static final int ACTION_FACEBOOK = 9;
    static final int ACTION_CLIPBOARD = 10;
    boolean shareConfirmed;

    /** The collage image to share. */
    protected abstract File getShareFile();

    protected abstract String getShareCaption();

    /** A link that opens the collage in the app. */
    protected abstract String getShareLink();

    /**
     * Asks before sharing; the action runs once the dialog closes confirmed.
     */
    void confirmShare(int action) {
        shareConfirmed = false;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.share)
                .setPositiveButton(android.R.string.ok, new ShareConfirmClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnCancelListener(new ShareCancelListener(this))
                .create();
        dialog.setOnDismissListener(new ShareDismissActionListener(this, action));
        dialog.show();
    }

    private static Intent sendIntent(BaseShareActivity activity) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", activity.getShareFile());
        return new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, activity.getShareCaption()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    static void shareToOtherApps(BaseShareActivity activity) {
        activity.startActivity(Intent.createChooser(sendIntent(activity), activity.getString(R.string.share)));
    }

    static void copyToClipboard(BaseShareActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getShareCaption(), activity.getShareLink()));
        AppUtils.showToast(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT);
    }

    static void shareToFacebook(final BaseShareActivity activity) {
        final File file = activity.getShareFile();
        final String caption = activity.getShareCaption();
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                new FacebookAuthenticator().share(file, caption, null);
                return null;
            }
        }).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {
                if (task.isFaulted()) ErrorReporter.report(task.getError());
                AppUtils.showToast(activity, task.isFaulted() ? R.string.share_error_failed : R.string.shared_successfully, Toast.LENGTH_SHORT);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    static void shareToPicMoji(BaseShareActivity activity) {
        try {
            activity.startActivity(sendIntent(activity).setPackage("com.garviria.picmoji"));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(activity, R.string.share_error_failed, Toast.LENGTH_SHORT);
        }
    }
}
