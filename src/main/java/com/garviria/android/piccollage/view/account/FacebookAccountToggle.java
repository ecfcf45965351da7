/*
 * Facebook variant of the account toggle. It hands a Facebook authenticator to the shared base and
 * sets the row's icon and title. It reads the shown user name from the facebook_user_name
 * preference and refreshes whenever that preference changes.
 */
package com.garviria.android.piccollage.view.account;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.androidquery.AQuery;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.auth.providers.FacebookAuthenticator;
import com.garviria.picsearch.google.R;

public class FacebookAccountToggle extends SocialAccountToggle {

	public FacebookAccountToggle(
			final Fragment fragment, 
			final AQuery   query, 
			final int      requestCode
			) {
		super(
			fragment,
			new FacebookAuthenticator(),
			query,
			requestCode);

		// The base constructor has already stored query and registered for preference changes, so
		// the row's views can be filled here.
		query.find(R.id.action_item_icon).image(R.drawable.ic_facebook);
		query.find(R.id.action_item_title).text(R.string.facebook);
	}

	@Override
	protected String getPreferenceKey() {
		return "facebook_user_name";
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Only the stored user name matters to this row; changes to any other key are ignored.
		if (key.equals("facebook_user_name")) {
			this.refreshView();
		}
	}
	
	@Override
	protected void onLoggedOut() {
		Analytics.trackFacebookLogout();
	}

	@Override
	protected void onLoggedIn() {
		// A login from this toggle is tagged with the settings entry point before the login itself
		// is tracked.
		Analytics.trackFacebookEntry("settings");
		Analytics.trackFacebookLogin();
	}
}
