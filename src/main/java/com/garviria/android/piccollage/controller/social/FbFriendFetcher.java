/*
 * Starts an asynchronous Graph request for the user's friends with the stored Facebook session;
 * FriendListCallback passes the result to the listener.
 */
package com.garviria.android.piccollage.controller.social;

import android.content.Context;

import com.garviria.android.piccollage.session.FacebookSessionProvider;
import com.facebook.Request;

public class FbFriendFetcher {
    public static void fetchFriends(final Context context, final FriendListListener handler) {
		Request.newGraphPathRequest(FacebookSessionProvider.getSession(context), "me/friends",
			new FriendListCallback(handler, context))
				.executeAsync();
	}
}
