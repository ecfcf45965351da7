package com.garviria.android.piccollage.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.garviria.android.piccollage.api.ApiFactory;
import com.garviria.android.piccollage.model.gson.AlbumList;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The cloud album service, signed in by a code; the account's user id is kept on the device.
 * Answers to the account check and the code: 0 signed in, 1 a server error, 2 another user id,
 * 3 not signed in.
 */
public class CloudAlbumService {
    public static final int SIGNED_IN = 0, SERVER_ERROR = 1, OTHER_USER = 2, NOT_SIGNED_IN = 3;
    private final SharedPreferences preferences;

    public CloudAlbumService(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String userId() {
        return preferences.getString("cloud_user_id", null);
    }

    public int checkAccount() {
        if (userId() == null) return NOT_SIGNED_IN;
        try {
            return new JSONObject(get(url("/cloud/account").appendQueryParameter("user", userId()))).getInt("status");
        } catch (IOException | JSONException e) {
            return SERVER_ERROR;
        }
    }

    /** Signs in with the code; a code of another user than the one signed in on the device is refused. */
    public int submitCode(String code) {
        try {
            JSONObject account = new JSONObject(get(url("/cloud/code").appendQueryParameter("code", code)));
            String user = account.getString("user");
            if (userId() != null && !userId().equals(user)) return OTHER_USER;
            preferences.edit().putString("cloud_user_id", user).commit();
            return SIGNED_IN;
        } catch (IOException | JSONException e) {
            return SERVER_ERROR;
        }
    }

    /** A page of the account's albums, from 1; the first page leads with the album of all photos when asked. */
    public AlbumList getAlbums(int page, boolean withBigAlbum, String bigAlbumTitle) throws IOException {
        Uri.Builder url = url("/cloud/albums").appendQueryParameter("user", userId())
                .appendQueryParameter("page", String.valueOf(page));
        if (withBigAlbum) url.appendQueryParameter("big_album_title", bigAlbumTitle);
        return new Gson().fromJson(get(url), AlbumList.class);
    }

    private static Uri.Builder url(String path) {
        return Uri.parse(ApiFactory.getEndpoint() + path).buildUpon();
    }

    private static String get(Uri.Builder url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        if (connection.getResponseCode() >= 400) throw new IOException("cloud album server: " + connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
