/*
 * Shared logic for a settings row that shows one social account and a toggle to connect or
 * disconnect it. The constructor registers the object as a shared-preference listener, and
 * stopListening undoes that. Subclasses pick the authenticator, the user-name preference key and
 * the login and logout hooks. refreshView reads login state from the authenticator and writes it
 * into the toggle. The toggle's listener turns user taps into login or logout calls.
 */
package com.garviria.android.piccollage.view.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.androidquery.AQuery;
import com.garviria.android.piccollage.auth.social.SocialAuthenticator;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

public abstract class SocialAccountToggle implements SharedPreferences.OnSharedPreferenceChangeListener {

	protected final Fragment             fragment;
	protected final SocialAuthenticator  accountStore;
	protected final AQuery               query;
	/**
	 * Serves both as the request code passed to login and as the code matched in onRequestResult.
	 */
	protected final int                  preferenceId;

	/**
	 * One listener instance, detached and reattached around programmatic state changes in
	 * updateToggle.
	 */
	private final CompoundButton.OnCheckedChangeListener listener = new AccountToggleListener(this);

	public SocialAccountToggle(
			final Fragment            fragment,
			final SocialAuthenticator accountStore,
			final AQuery             query,
			final int                preferenceId
			) {
		this.fragment      = fragment;
		this.accountStore  = accountStore;
		this.query         = query;
		this.preferenceId  = preferenceId;

		// register a listener for the preference change event
		AppUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	protected abstract void onLoggedOut();

	protected abstract void onLoggedIn();

	protected abstract String getPreferenceKey();

	/**
	 * Only a result for this toggle's own request code refreshes the row and re-runs preference
	 * setup; other codes are ignored.
	 */
	public void onRequestResult(int requestCode) {
		if (preferenceId == requestCode) {
			refreshView();					
			AppUtils.setupPreferences(AppUtils.getAppContext());
		}
	}

	public void stopListening() {
		AppUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	public void refreshView() {
		// Skips the update when there is no query or its view no longer exists.
		if (query != null && query.isExist()) {

			final Context context = AppUtils.getAppContext();
			final boolean isLoggedIn = accountStore.isLoggedIn(context);
			String title;
			if (isLoggedIn) {
				final SharedPreferences prefs = AppUtils.getPreferences();
				final String key = getPreferenceKey();
				// A logged-in account shows the stored user name. If that name is absent, the
				// title is null and updateToggle keeps the current text. With a null key, a
				// generic connected label is used instead.
				title = key != null ? prefs.getString(key, null) : context.getString(R.string.connected);
			}
			else {
				title = context.getString(R.string.connect_share_account);
			}
			updateToggle(isLoggedIn, title);
		}
	}

	protected void updateToggle(boolean isLoggedIn, String title) {
		final ToggleButton toggle = (ToggleButton)query.find(R.id.action_item_toggle).getView();

		if (title != null) {
			toggle.setText(title);
		}

		// Detaching the listener first keeps setChecked from firing onCheckedChanged, which would
		// otherwise start another login or logout.
		toggle.setOnCheckedChangeListener(null);
		toggle.setChecked(isLoggedIn);
		toggle.setOnCheckedChangeListener(listener);
	}
}
