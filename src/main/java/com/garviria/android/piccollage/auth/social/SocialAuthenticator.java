package com.garviria.android.piccollage.auth.social;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.garviria.android.piccollage.activities.SocialLoginActivity;
import com.garviria.android.piccollage.auth.providers.Authenticator;
import com.garviria.android.util.AppUtils;

/**
 * A social network login, kept in the preferences: its token and the signed-in user's name.
 */
public abstract class SocialAuthenticator extends Authenticator {
    /** The provider's name, as SocialLoginActivity knows it. */
    public abstract String getProvider();

    public Context getContext() {
        return AppUtils.getAppContext();
    }

    public boolean isLoggedIn(Context context) {
        return AppUtils.getPreferences().getString(getProvider() + "_access_token", null) != null;
    }

    /**
     * Starts the provider's login; the fragment gets its result under the request code.
     */
    public void login(Fragment fragment, int requestCode, String from) {
        fragment.startActivityForResult(loginIntent(fragment.getActivity(), from), requestCode);
    }

    /** The intent that opens the provider's login. */
    public Intent loginIntent(Context context, String from) {
        Intent intent = new Intent(context, SocialLoginActivity.class);
        intent.putExtra("provider", getProvider());
        intent.putExtra("from", from);
        return intent;
    }

    public void logout() {
        SharedPreferences.Editor editor = AppUtils.getPreferences().edit();
        editor.remove(getProvider() + "_access_token").remove(getProvider() + "_user_name");
        editor.commit();
    }

    /**
     * Drops the saved login, so the user signs in again.
     */
    @Override
    public void handleExpiredToken() {
        logout();
    }
}
