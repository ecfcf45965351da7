/*
 * Handles the friend-list Graph response. A request error goes to the listener's onError;
 * otherwise the JSON body is parsed into friends and passed to onSuccess.
 */
package com.garviria.android.piccollage.controller.social;

import android.content.Context;

import com.garviria.android.piccollage.session.FacebookSessionProvider;
import com.garviria.android.piccollage.model.gson.FbFriend;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;

import java.util.List;

final class FriendListCallback implements Request.Callback {
	final FriendListListener listener;
	final Context context;

	FriendListCallback(final FriendListListener listener, final Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onCompleted(final Response response) {
		final FacebookRequestError error = response.getError();
		final GraphObject go = response.getGraphObject();
		// When there is neither an error nor a graph object, the listener is not called at all.
		if (error != null) {
			listener.onError(error.getException());
		} else if (go != null) {
			try {
				final List<FbFriend> friends = FbResponseParser.parseFriends(
						FacebookSessionProvider.getSession(context).getAccessToken(),
						go.getInnerJSONObject().toString());
				if (friends != null) {
					listener.onSuccess(friends);
				} else {
					listener.onError(new Throwable("FB friend list is null"));
				}
			} catch (final Exception e) {
				e.printStackTrace();
				listener.onError(e);
			}
		}
	}
}
