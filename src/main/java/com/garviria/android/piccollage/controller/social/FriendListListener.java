/*
 * Receives either the parsed friend list or the failure of a friend fetch.
 */
package com.garviria.android.piccollage.controller.social;

import com.garviria.android.piccollage.model.gson.FbFriend;

import java.util.List;

public interface FriendListListener {
	void onSuccess(List<FbFriend> friendList);
	void onError(Throwable error);
}
