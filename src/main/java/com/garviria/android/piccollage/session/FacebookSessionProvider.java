/*
 * Stores the Facebook access token and the user name in the default shared preferences. It
 * rebuilds a Session from the stored token against the app endpoint's graph path. getSession
 * returns a Session even when nothing was saved, with a null token.
 */
package com.garviria.android.piccollage.session;

import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.garviria.android.piccollage.api.ApiFactory;

/**
 * The Facebook login kept in the preferences: its token and the signed-in user's name.
 */
public class FacebookSessionProvider {
    public static String getGraphUrl() {
        return ApiFactory.getEndpoint() + "/graph";
    }

    public static Session getSession(Context context) {
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString("facebook_access_token", null);
        return new Session(token, getGraphUrl());
    }

    public static void saveSession(Context context, Session session) {
        // commit writes synchronously on the calling thread, and its result is not checked.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("facebook_access_token", session.getAccessToken()).commit();
    }

    public static void saveUser(Context context, GraphUser user) {
        // A null user leaves the stored name as it was.
        if (user == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("facebook_user_name", user.getName()).commit();
    }
}
