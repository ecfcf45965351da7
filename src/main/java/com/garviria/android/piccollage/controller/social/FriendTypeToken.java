/*
 * Captures the generic type of a friend list response, so Gson can decode it despite erasure.
 */
package com.garviria.android.piccollage.controller.social;

import com.garviria.android.piccollage.model.response.ApiResponse;
import com.garviria.android.piccollage.model.gson.FbFriend;
import com.google.gson.reflect.TypeToken;

final class FriendTypeToken extends TypeToken<ApiResponse<FbFriend>> {
}
