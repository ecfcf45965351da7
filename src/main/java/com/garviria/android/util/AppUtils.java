/*
 * Static helpers shared across the app: preferences, JSON parsing, the save folder, screen
 * metrics, network state, and guarded toast, dialog and keyboard calls. getPreferences and the
 * screen-size methods read the static appContext, so setAppContext must run before them. The
 * screen-size methods fail on a null context if it hasn't. The dialog helpers first check that the
 * activity is present and not finishing, so calls that arrive while an activity winds down do
 * nothing.
 */
package com.garviria.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garviria.android.piccollage.util.ErrorReporter;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * App-wide helpers; the application context is set once at start.
 */
public class AppUtils {
    /**
     * Holds the application context rather than the caller's, so a static field never keeps a
     * passed-in activity alive.
     */
    private static Context appContext;

    /**
     * Runs each command on the main thread by posting it to a handler on the main looper. Commands
     * run later, in post order, and never inline, even when execute is called on the main thread.
     */
    public static final Executor UI_THREAD_EXECUTOR = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Stores the installed version code, which MainActivity reads to tell a first launch.
     */
    public static void setupPreferences(Context context) {
        try {
            // Reads the package's own info with no flags. A NameNotFoundException is reported
            // rather than thrown, which leaves the stored value unchanged.
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("version_code", versionCode).apply();
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
    }

    public static Object fromJson(String json, Type type) {
        // A null json gives null without calling Gson; the caller casts the result to the type it
        // asked for.
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static File getSaveDirectory() {
        // A PicCollage folder inside the public Pictures directory. mkdirs creates any missing
        // parents on each call and changes nothing if the folder already exists.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicCollage");
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. For a plain file
     * listFiles returns null, so only the file itself goes. The result is that of the top-level
     * delete, so a child that stays behind makes it false.
     */
    public static boolean deleteFileOrDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFileOrDir(child);
        }
        return file.delete();
    }

    public static Point getScreenSize() {
        // Width and height in pixels, taken from the application context's display metrics.
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth() {
        return getScreenSize().x;
    }

    /**
     * The width of one column when the screen is split into the number of columns the integer
     * resource gives.
     */
    public static int getColumnWidth(Context context, int columnCountRes) {
        // Integer division drops the remainder: a 1080-pixel screen with 7 columns gives 154 per
        // column, leaving 2 pixels over. A resource value of 0 throws ArithmeticException.
        return getScreenWidth() / context.getResources().getInteger(columnCountRes);
    }

    public static boolean isLastItem(int count, int position) {
        // True only when position equals count, one past the last zero-based index: with count 10,
        // position 10 gives true and position 9 gives false.
        return position == count;
    }

    public static boolean isNear(float x1, float y1, float x2, float y2, int distance) {
        // Euclidean distance, with the limit included: (0,0) and (3,4) are 5 apart, so a distance
        // of 5 counts as near and 4 does not.
        return Math.hypot(x1 - x2, y1 - y2) <= distance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as unavailable; a network that exists but
        // isn't connected also gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isActivityValid(Activity activity) {
        // Null and finishing activities both count as invalid, so the guarded helpers below skip
        // them.
        return activity != null && !activity.isFinishing();
    }

    public static void showToast(Context context, int messageRes, int duration) {
        // A null context skips the toast silently instead of throwing.
        if (context != null) Toast.makeText(context, messageRes, duration).show();
    }

    public static void showToast(Context context, String message, int duration) {
        if (context != null) Toast.makeText(context, message, duration).show();
    }

    public static void showActivityDialog(Activity activity, Dialog dialog) {
        if (isActivityValid(activity)) dialog.show();
    }

    public static void showTaskDialog(Context context, AsyncTask<?, ?, ?> task, Dialog dialog) {
        // Shows only while the task isn't cancelled. A context that isn't an Activity, such as the
        // application context or null, skips the activity check, while an Activity must be present
        // and not finishing.
        if (!task.isCancelled() && (!(context instanceof Activity) || isActivityValid((Activity) context))) {
            dialog.show();
        }
    }

    public static void showDialogFragment(FragmentActivity activity, DialogFragment fragment, String tag) {
        // Shown through the support fragment manager under the given tag, only for a live
        // activity.
        if (isActivityValid(activity)) fragment.show(activity.getSupportFragmentManager(), tag);
    }

    public static void dismissDialog(Dialog dialog) {
        // Null dialogs and dialogs already hidden are left alone.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static void dismissDialog(Activity activity, Dialog dialog) {
        if (isActivityValid(activity)) dismissDialog(dialog);
    }

    public static void hideKeyboard(Activity activity, View view) {
        // Does nothing unless both arguments are non-null; the keyboard is hidden for the view's
        // window token with no flags.
        if (activity != null && view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
