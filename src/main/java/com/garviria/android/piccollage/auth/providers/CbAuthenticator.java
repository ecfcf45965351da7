/*
 * Logs in to the collage server, refreshes its token and uploads collages to it, storing tokens
 * and the user through AuthManager. login and share block the calling thread, while
 * handleExpiredToken starts its own background task and returns at once.
 */
package com.garviria.android.piccollage.auth.providers;

import android.net.Uri;

import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.controller.oauth.OAuthTokenExtractor;
import com.garviria.android.piccollage.controller.oauth.RefreshableToken;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import bolts.Task;

/**
 * The app's own account on the collage server.
 */
public class CbAuthenticator extends Authenticator {
    /**
     * Logs in with a user name and password; blocks, so it runs off the UI thread.
     */
    public PicUser login(String userName, String password) throws JSONException {
        // Name and password go as query parameters, which Uri.Builder encodes; the POST itself has
        // no body.
        String url = Uri.parse(CollageApi.url("/v1/login", null)).buildUpon()
                .appendQueryParameter("username", userName)
                .appendQueryParameter("password", password)
                .toString();
        String answer = CollageApi.request("POST", url, null);
        // The same answer holds both the token and a "user" object. The token is saved first, so
        // if the "user" part is missing the JSONException comes after the token is already stored.
        AuthManager.getInstance().setToken((RefreshableToken) new OAuthTokenExtractor().extract(answer));
        // The user object is turned back into a string because parseProfile takes JSON text.
        PicUser user = CollageApi.parseProfile(new JSONObject(answer).getJSONObject("user").toString());
        AuthManager.getInstance().setCurrentUser(user);
        return user;
    }

    @Override
    public void share(File jpg, String caption, byte[] metadata) throws Exception {
        Map<String, String> info = new HashMap<>();
        info.put("caption", caption);
        // The whole file is read into memory and sent with the caption as the only info entry.
        CollageApi.uploadCollage(AppUtils.getAppContext(), info, Files.readAllBytes(jpg.toPath()), metadata);
    }

    /**
     * Asks the server for a new token with the refresh token, in the background.
     */
    @Override
    public void handleExpiredToken() {
        final String refreshToken = AuthManager.getInstance().getRefreshToken();
        // Without a refresh token nothing can be renewed, so no request is made.
        if (refreshToken == null) return;
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                String url = Uri.parse(CollageApi.url("/oauth/token", null)).buildUpon()
                        .appendQueryParameter("grant_type", "refresh_token")
                        .appendQueryParameter("refresh_token", refreshToken)
                        .toString();
                // Errors are reported, not thrown, so a failed refresh leaves the saved tokens
                // unchanged.
                try {
                    String answer = CollageApi.request("POST", url, null);
                    AuthManager.getInstance().setToken((RefreshableToken) new OAuthTokenExtractor().extract(answer));
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                return null;
            }
        });
    }
}
