/*
 * Turns a toggle's checked change into a login or logout on the owning account toggle. Each
 * direction records an auth analytics event, calls the authenticator, then runs the owner's hook.
 */
package com.garviria.android.piccollage.view.account;

import android.widget.CompoundButton;

import com.garviria.android.piccollage.analytics.Analytics;

class AccountToggleListener implements CompoundButton.OnCheckedChangeListener {

	final SocialAccountToggle owner;

	AccountToggleListener(SocialAccountToggle owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			Analytics.trackAuthEvent(owner.accountStore.getContext(), "login");
			owner.accountStore.login(owner.fragment, owner.preferenceId, "account");
			owner.onLoggedIn();
		}
		else {
			Analytics.trackAuthEvent(owner.accountStore.getContext(), "logout");
			owner.accountStore.logout();
			// Refreshes before the logout hook so the row shows the logged-out title and unchecked
			// state.
			owner.refreshView();
			owner.onLoggedOut();
		}
	}
}
