/*
 * Twitter variant of the account toggle. It gives the base a Twitter authenticator, sets the row's
 * icon and title, reads the user name from twitter_user_name, and tracks Twitter login and logout.
 */
package com.garviria.android.piccollage.view.account;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.androidquery.AQuery;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.auth.providers.TwitterAuthenticator;
import com.garviria.picsearch.google.R;

public class TwitterAccountToggle extends SocialAccountToggle {

	public TwitterAccountToggle(
			final Fragment fragment, 
			final AQuery   query, 
			final int      requestCode
			) {
		
		super(
			fragment,
			new TwitterAuthenticator(), 
			query, 
			requestCode);

		query.find(R.id.action_item_icon).image(R.drawable.ic_twitter);
		query.find(R.id.action_item_title).text(R.string.twitter);
	}

	@Override
	protected String getPreferenceKey() {
		return "twitter_user_name";
	}
	
	/**
	 * Preference changes are ignored, so this row updates only through refreshView, for example
	 * from onRequestResult or a toggle change.
	 */
	@Override 
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
	}

	@Override
	protected void onLoggedOut() {
		Analytics.trackTwitterLogout();
	}

	@Override
	protected void onLoggedIn() {
		// Marks settings as the entry point before tracking the login.
		Analytics.trackTwitterEntry("settings");
		Analytics.trackTwitterLogin();
	}
}
