package com.garviria.android.piccollage.view.adapters;

import com.garviria.android.piccollage.model.gson.PicUser;

/**
 * What a list of found users reports.
 */
public interface UserSearchListener {
    void onEmpty();

    /** The follow button of a user's row was tapped. */
    void onUserSelected(SearchItemView searchItemView, PicUser user);

    void onRetry();
}
