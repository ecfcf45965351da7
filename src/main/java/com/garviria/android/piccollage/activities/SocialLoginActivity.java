/*
 * Runs a social sign-in off the UI thread, then finishes it on the UI thread. For Facebook it
 * opens a session, saves it, and asks for the user's profile. For every other provider value it
 * calls the "/twitter/login" endpoint and stores the token and screen name in the preferences. Any
 * failure in the background step shows its message and ends the screen with RESULT_CANCELED.
 */
package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Session;
import com.garviria.android.piccollage.api.ApiFactory;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.session.FacebookSessionProvider;
import com.garviria.android.piccollage.util.Navigator;
import com.garviria.android.util.AppUtils;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * Signs in to a social network (the "provider" extra): Facebook through its SDK, Twitter through
 * its sign-in path. Ends with RESULT_OK once the login and the user's name are saved.
 */
public class SocialLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact value "facebook" selects Facebook. A missing or different provider goes
        // down the Twitter path.
        final boolean facebook = "facebook".equals(getIntent().getStringExtra("provider"));
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (facebook) return Session.open(FacebookSessionProvider.getGraphUrl());
                // The keys "twitter_access_token" and "twitter_user_name" follow the
                // provider-name-plus-suffix pattern that SocialAuthenticator reads and removes for
                // "twitter".
                JSONObject login = new JSONObject(CollageApi.request("GET", ApiFactory.getEndpoint() + "/twitter/login", null));
                AppUtils.getPreferences().edit()
                        .putString("twitter_access_token", login.getString("token"))
                        .putString("twitter_user_name", login.getString("screen_name")).commit();
                return null;
            }
        }).continueWith(new Continuation<Object, Void>() {
            @Override
            public Void then(Task<Object> task) {
                if (task.isFaulted()) {
                    // The exception's message is shown as-is, so it may be null or technical.
                    AppUtils.showToast(SocialLoginActivity.this, task.getError().getMessage(), Toast.LENGTH_LONG);
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                } else if (facebook) {
                    Session session = (Session) task.getResult();
                    FacebookSessionProvider.saveSession(SocialLoginActivity.this, session);
                    // This branch neither sets a result nor finishes. The activity stays open
                    // until FacebookUserCallback handles the profile response.
                    Request.newMeRequest(session, new FacebookUserCallback(SocialLoginActivity.this)).executeAsync();
                } else {
                    // This branch neither sets a result nor finishes itself; it hands over to
                    // Navigator.proceed.
                    Navigator.proceed(SocialLoginActivity.this);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
