/*
 * Settings screen with one login toggle for Facebook and one for Twitter, each built on its own
 * row of the inflated layout and given its own request code. Activity results go to both toggles,
 * and both stop listening when the view goes.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.garviria.android.piccollage.view.account.FacebookAccountToggle;
import com.garviria.android.piccollage.view.account.SocialAccountToggle;
import com.garviria.android.piccollage.view.account.TwitterAccountToggle;
import com.garviria.picsearch.google.R;

/**
 * The drawer's settings: a row for each social account, each logging in or out.
 */
public class AccountSettingsFragment extends SherlockFragment {
    /**
     * The two codes differ, so results of the two toggles' requests can be told apart.
     */
    static final int REQUEST_FACEBOOK = 1;
    static final int REQUEST_TWITTER = 2;
    SocialAccountToggle facebookToggle;
    SocialAccountToggle twitterToggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_settings, container, false);
        facebookToggle = new FacebookAccountToggle(this, new AQuery(view.findViewById(R.id.facebook_row)), REQUEST_FACEBOOK);
        twitterToggle = new TwitterAccountToggle(this, new AQuery(view.findViewById(R.id.twitter_row)), REQUEST_TWITTER);
        facebookToggle.refreshView();
        twitterToggle.refreshView();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both toggles get every result's request code; the result code and data are not passed
        // on.
        facebookToggle.onRequestResult(requestCode);
        twitterToggle.onRequestResult(requestCode);
    }

    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView, while the toggles' rows are still in place.
        facebookToggle.stopListening();
        twitterToggle.stopListening();
        super.onDestroyView();
    }
}
