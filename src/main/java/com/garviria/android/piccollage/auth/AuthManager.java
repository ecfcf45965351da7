/*
 * Keeps the app account's login in the shared preferences under cb_ keys and exposes it through
 * one shared instance. Login state is derived, not stored: isLoggedIn is true only while an access
 * token is saved. The user profile is held as Gson JSON and parsed afresh on each getCurrentUser
 * call, so callers get a new object each time. Writes use commit, so they are on disk when the
 * method returns.
 */
package com.garviria.android.piccollage.auth;

import android.content.SharedPreferences;

import com.garviria.android.piccollage.controller.oauth.RefreshableToken;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.util.AppUtils;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import bolts.Task;

/**
 * The signed-in user of the app's own account and its token, kept in the preferences.
 */
public class AuthManager {
    private static final AuthManager instance = new AuthManager();
    private static final Gson gson = new Gson();

    public static AuthManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return getAccessToken() != null;
    }

    public String getAccessToken() {
        return AppUtils.getPreferences().getString("cb_access_token", null);
    }

    public String getRefreshToken() {
        return AppUtils.getPreferences().getString("cb_refresh_token", null);
    }

    public PicUser getCurrentUser() {
        String json = AppUtils.getPreferences().getString("cb_user", null);
        // A missing entry gives null without a parse attempt.
        return json == null ? null : gson.fromJson(json, PicUser.class);
    }

    public void setToken(RefreshableToken token) {
        // The three token values are written together in a single commit.
        AppUtils.getPreferences().edit()
                .putString("cb_access_token", token.getToken())
                .putString("cb_refresh_token", token.getRefreshToken())
                .putLong("cb_expires_at", token.getExpiresAt())
                .commit();
    }

    public void setCurrentUser(PicUser user) {
        // A null user stores null, which SharedPreferences treats as removing the key, so
        // getCurrentUser then returns null.
        AppUtils.getPreferences().edit().putString("cb_user", user == null ? null : gson.toJson(user)).commit();
    }

    public void logout() {
        SharedPreferences.Editor editor = AppUtils.getPreferences().edit();
        // The same four keys the setters write, cleared together in one commit.
        for (String key : new String[]{"cb_access_token", "cb_refresh_token", "cb_expires_at", "cb_user"}) {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * Fetches the signed-in user's profile again, in the background.
     */
    public Task<PicUser> refreshUser() {
        // The token is read on the calling thread before the background work starts. If the
        // request or parse throws, the task faults before setCurrentUser, so the saved user stays
        // as it was.
        final String token = getAccessToken();
        return Task.callInBackground(new Callable<PicUser>() {
            @Override
            public PicUser call() throws Exception {
                PicUser user = CollageApi.parseProfile(CollageApi.request("GET", CollageApi.url("/v1/me", token), null));
                setCurrentUser(user);
                return user;
            }
        });
    }
}
