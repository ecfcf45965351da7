/*
 * Turns Graph JSON bodies into lists of albums, friends or photos. Gson decodes each body into an
 * ApiResponse wrapper of the matching type token, and the wrapper's list is returned. Albums get
 * an extra pass that rewrites each cover field into a thumbnail picture URL carrying the access
 * token.
 */
package com.garviria.android.piccollage.controller.social;

import android.text.TextUtils;

import com.garviria.android.piccollage.model.response.ApiResponse;
import com.garviria.android.piccollage.model.gson.FbAlbum;
import com.garviria.android.piccollage.model.gson.FbFriend;
import com.garviria.android.piccollage.model.gson.FbPhoto;
import com.garviria.android.util.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class FbResponseParser {
    public static List<FbAlbum> parseAlbums(final String accessToken,
        final String responseBody) throws JSONException {
        final List<FbAlbum> albums = parseResponse(responseBody, new AlbumTypeToken().getType());
        final StringBuilder sb = new StringBuilder();
        for (final FbAlbum album : albums) {
            // Here the cover field still holds the Graph object id of the cover photo. Albums with
            // an empty id keep it unchanged.
            final String objId = album.getCoverPhotoUrl();
            if (!TextUtils.isEmpty(objId)) {
                // The builder is reused across albums, so it is cleared before each URL.
                sb.setLength(0);
                sb.append("https://graph.facebook.com/")
                    .append(objId)
                    .append("/picture?type=thumbnail&access_token=")
                    .append(accessToken);
                album.setCoverPhotoUrl(sb.toString());
            }
        }
        return albums;
    }

    public static List<FbFriend> parseFriends(final String accessToken,
        final String responseBody) throws JSONException {
        return parseResponse(responseBody, new FriendTypeToken().getType());
    }

    public static List<FbPhoto> parsePhotos(final String responseBody) throws JSONException {
        return parseResponse(responseBody, new PhotoTypeToken().getType());
    }

    /**
     * Throws JSONException when Gson yields no object and when the wrapper has no list. Callers
     * therefore get either a non-null list or an exception.
     */
    private static <T> List<T> parseResponse(final String responseBody, final Type type)
        throws JSONException {
        final ApiResponse<T> response = (ApiResponse<T>) AppUtils.fromJson(responseBody, type);
        if (response == null) { throw new JSONException("Empty response"); }

        final List<T> objList = response.getList();
        if (objList == null) { throw new JSONException("FbApiresponse.list is empty"); }

        return objList;
    }
}
