/*
 * Captures the generic type of a photo list response, so Gson can decode it despite erasure.
 */
package com.garviria.android.piccollage.controller.social;

import com.garviria.android.piccollage.model.response.ApiResponse;
import com.garviria.android.piccollage.model.gson.FbPhoto;
import com.google.gson.reflect.TypeToken;

final class PhotoTypeToken extends TypeToken<ApiResponse<FbPhoto>> {
}
