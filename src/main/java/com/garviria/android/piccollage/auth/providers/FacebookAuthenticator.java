/*
 * Shares a collage to Facebook with the session's access token; login, logout and expiry come from
 * SocialAuthenticator under the provider name "facebook".
 */
package com.garviria.android.piccollage.auth.providers;

import android.net.Uri;
import android.util.Base64;

import com.garviria.android.piccollage.auth.social.SocialAuthenticator;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.session.FacebookSessionProvider;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

public class FacebookAuthenticator extends SocialAuthenticator {
    @Override
    public String getProvider() {
        return "facebook";
    }

    /** Posts the photo with its caption to the user's Facebook photos. */
    @Override
    public void share(File jpg, String caption, byte[] metadata) throws Exception {
        String url = Uri.parse(FacebookSessionProvider.getGraphUrl() + "/me/photos").buildUpon()
                .appendQueryParameter("access_token", FacebookSessionProvider.getSession(getContext()).getAccessToken())
                .appendQueryParameter("caption", caption).toString();
        // NO_WRAP keeps the Base64 text on one line; the token and caption travel as query
        // parameters while the image goes in the JSON body.
        String image = Base64.encodeToString(Files.readAllBytes(jpg.toPath()), Base64.NO_WRAP);
        CollageApi.request("POST", url, new JSONObject().put("image", image).toString());
    }
}
