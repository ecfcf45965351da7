/*
 * Drawer entry for the user's profile, keyed by the PROFILE ordinal, with its own row layout
 * instead of the main or sub layouts. The row and the title show the logged-in user's display
 * name, and the row also shows the avatar. Both fall back to the profile label when nobody is
 * logged in. createFragment opens a PicProfileFragment whose arguments default to the current
 * user. It also reads and writes a preference flag that controls an analytics event.
 */
package com.garviria.android.piccollage.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviria.android.piccollage.activities.PicProfileFragment;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.lib.ImageLoader;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.view.CircleImageView;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

public class ProfileDrawerItem extends BaseDrawerItem {
    public ProfileDrawerItem() {
        super(DrawerItemType.PROFILE.ordinal());
    }

    @Override
    public View createView(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
        // Only a recycled view tagged with DrawerMenuAdapter.profileTagLabel is reused. Any other
        // row is replaced by a fresh profile layout, because the view lookups below need its ids.
        if (convertView == null || !DrawerMenuAdapter.profileTagLabel.equals(convertView.getTag())) {
            convertView = inflater.inflate(R.layout.drawer_list_profile_item, null);
        }

        TextView mTitleView = (TextView) convertView.findViewById(R.id.drawer_title);
        CircleImageView mIconView = (CircleImageView) convertView.findViewById(R.id.drawer_profile_icon);

        AuthManager mAuthMngr = AuthManager.getInstance();

        // When logged in but no user is cached, the title and icon are left as they are and only a
        // refresh of the user is requested.
        if (mAuthMngr.isLoggedIn()) {
            PicUser user = mAuthMngr.getCurrentUser();
            if (user != null) {
                mTitleView.setText(user.getDisplayName());
                // Errors from loading the avatar are reported and swallowed, so the drawer row is
                // still returned.
                try {
                    ImageLoader.load(user.getProfileImageUrl()).into(mIconView);
                } catch (Exception e) {
                    ErrorReporter.logException(e);
                }
            } else {
                mAuthMngr.refreshUser(); // re-get profile
            }
        } else {
            mTitleView.setText(loadString(R.string.profile));
        }

        return convertView;
    }

    private Fragment createProfileFragment(Bundle args) {
        Fragment mFragment = new PicProfileFragment();

        // Null arguments become a new Bundle. A "user" entry supplied by the caller wins;
        // otherwise the current user is added, which can be null when nobody is logged in.
        if (args == null) {
            args = new Bundle();
        }

        // should load currently logged in user's collage by default
        if (!args.containsKey("user")) {
            args.putParcelable("user", AuthManager.getInstance().getCurrentUser());
        }

        mFragment.setArguments(args);

        return mFragment;
    }

    /**
     * Uses the same rule as createView's title: the display name when logged in with a cached
     * user, otherwise the profile string. Unlike createView, it never requests a refresh.
     */
    @Override
    public String getTitle() {
        AuthManager mAuthMngr = AuthManager.getInstance();
        if (mAuthMngr.isLoggedIn()) {
            PicUser user = mAuthMngr.getCurrentUser();
            if (user != null) {
                return user.getDisplayName();
            }
        }

        return loadString(R.string.profile);
    }

    /**
     * Reads the flag with a default of false, so it is true only after the flag has been stored as
     * true.
     */
    private boolean isFirstProfileClick() {
        return AppUtils.getPreferences().getBoolean("__is_first_time_click_profile", false);
    }

    @Override
    public String getTrackingName() {
        return "Profile";
    }

    @Override
    public int getIconResId() {
        // createView here never reads getIconResId; the row shows the user's avatar image instead.
        return -1;
    }

    @Override
    public Fragment createFragment(Bundle args) {
        // When the flag reads true, the current user's collage count is logged as a string and the
        // flag is written as true with a synchronous commit. getCurrentUser must return a user on
        // this path.
        if (isFirstProfileClick()) {
            Analytics.logFirstProfileClick(String.valueOf(AuthManager.getInstance().getCurrentUser().getCollagesCount()));
            AppUtils.getPreferences().edit()
                    .putBoolean("__is_first_time_click_profile", true)
                    .commit();
        }

        return createProfileFragment(args);
    }

    @Override
    public void onSelected() {
        Analytics.logProfileSelected();
    }

}
