/*
 * Captures the generic type of an album list response, so Gson can decode it despite erasure.
 */
package com.garviria.android.piccollage.controller.social;

import com.garviria.android.piccollage.model.response.ApiResponse;
import com.garviria.android.piccollage.model.gson.FbAlbum;
import com.google.gson.reflect.TypeToken;

final class AlbumTypeToken extends TypeToken<ApiResponse<FbAlbum>> {
}
