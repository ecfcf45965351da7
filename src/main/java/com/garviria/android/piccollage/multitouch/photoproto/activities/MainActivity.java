/*
 * Entry activity that first offers an incoming data URI to the AppRouter. When nothing was routed
 * and no other activity of this app is running, it records launch analytics and starts Splash. It
 * finishes itself at the end of onCreate in every case. onActivityResult handles request code 1 by
 * opening HomeActivity and storing that the intro was shown.
 */
package com.garviria.android.piccollage.multitouch.photoproto.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.garviria.android.locator.ServiceLocator;
import com.garviria.android.piccollage.activities.BaseActivity;
import com.garviria.android.piccollage.activities.HomeActivity;
import com.garviria.android.piccollage.activities.Splash;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.util.AppUtils;
import com.garviria.router.AppRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        boolean targetFound = false;
        final Intent intent = getIntent();
        if (intent.getData() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("@activity", this);
            // A true result from the router skips the splash branch below, so a routed link never
            // also opens the splash screen.
            targetFound = ((AppRouter) ServiceLocator.get(AppRouter.class)).route(
                    intent.getData().toString(),
                    params);
        }

        ErrorReporter.attach(this);

        // When the app already has a task with more activities, this activity only finishes, which
        // leaves that task's screens as they are instead of showing the splash again.
        if (!targetFound && isOnlyActivityOfApp())
        {
            ErrorReporter.setContext(this);
            Analytics.trackLaunch();

            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing "version_code" entry reads back as the Integer.MIN_VALUE default and
            // counts as a first launch; nothing in this method writes that key.
            if (preferences.getInt("version_code", Integer.MIN_VALUE) == Integer.MIN_VALUE)
            {
                Analytics.trackFirstLaunch();
            }
            // Both names are rendered in English, so a French default locale sends "French" and
            // "French (France)".
            Analytics.trackLocale(Locale.getDefault().getDisplayLanguage(Locale.US), Locale.getDefault().getDisplayName(Locale.US));
            Intent i = new Intent(this, Splash.class);
            startActivity(i);
        }

        // Reached on every path, so this activity never stays on the back stack.
        finish();
    }

    private void markIntroShown()
    {
        AppUtils.getPreferences().edit().putBoolean("has_display_intro", true).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
        case 1:
            // Any other result code leaves the activity as it is and records nothing.
            if (resultCode == Activity.RESULT_OK)
            {
                startActivity(new Intent(this, HomeActivity.class));
                markIntroShown();
                finish();
            }
            break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(null);
    }

    private boolean isOnlyActivityOfApp()
    {
        final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Reads up to 1024 running tasks, newest first.
        final List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1024);
        if (tasks.isEmpty()) return true;
        final String pkgName = getPackageName();
        for (ActivityManager.RunningTaskInfo ti : tasks)
        {
            // Only the first task whose base activity belongs to this package is checked. A count
            // of 1 means that task holds just this activity, and an empty list or no matching task
            // also gives true.
            if (pkgName.equals(ti.baseActivity.getPackageName()))
            {
                return ti.numActivities == 1;
            }
        }
        return true;
    }

}
