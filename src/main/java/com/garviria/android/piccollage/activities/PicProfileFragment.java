/*
 * Shows a user's profile and keeps it in step with the server. onCreateView wires the views,
 * builds a two-tab pager for posts and likes, shows the user passed in, then calls refreshViews to
 * fetch that user again through CollageApi. The action button either asks to log out on one's own
 * profile or toggles following in a background FollowTask, which ends by refreshing again. The
 * user field is shared by all of these and is replaced by each profile shown, so later checks and
 * follow requests use the newest copy.
 */
package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.auth.LoginRequiredException;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.android.piccollage.controller.asynctasks.ExecutorAsyncTask;
import com.garviria.android.piccollage.controller.asynctasks.GetPicUserLikesAsyncTask;
import com.garviria.android.piccollage.controller.asynctasks.GetPicUserPostsAsyncTask;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.view.adapters.DrawerItemType;
import com.garviria.android.piccollage.view.adapters.DrawerMenuAdapter;
import com.garviria.android.piccollage.view.adapters.FragmentTabAdapter;
import com.garviria.android.piccollage.view.fragments.UserWebCollagesFragment;
import com.garviria.picsearch.google.R;

import java.util.concurrent.Callable;

import bolts.Task;

/**
 * A user's profile (the "user" argument): name, counts and picture, the user's collages and likes
 * in two tabs, and a button to follow the user, or to log out on one's own profile. Logged out and
 * with no user, the login comes first, then one's own profile.
 */
public class PicProfileFragment extends SherlockFragment {
    /**
     * Request code for the login started when there is no user; the login a follow needs uses 103
     * instead.
     */
    static final int REQUEST_LOGIN = 104;
    PicUser user;
    Button actionButton;
    ImageView profileImage;
    /**
     * Holds the latest FollowTask started by a follow click.
     */
    AsyncTask<Void, Void, Void> loadTask;
    private TextView nameView, followersView, followingsView, retryView, postsTab, likesTab;
    private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pic_profile, container, false);
        // May be null, in which case the login is started instead of showing a profile.
        user = getArguments().getParcelable("user");
        profileImage = (ImageView) view.findViewById(R.id.profile_image);
        nameView = (TextView) view.findViewById(R.id.profile_name);
        followersView = (TextView) view.findViewById(R.id.profile_followers);
        followingsView = (TextView) view.findViewById(R.id.profile_followings);
        retryView = (TextView) view.findViewById(R.id.profile_retry);
        actionButton = (Button) view.findViewById(R.id.profile_action);
        postsTab = (TextView) view.findViewById(R.id.tab_posts);
        likesTab = (TextView) view.findViewById(R.id.tab_likes);
        pager = (ViewPager) view.findViewById(R.id.profile_pager);
        // Without a user nothing below is wired or filled, so the tabs, listeners and labels stay
        // as the layout left them until a login result arrives.
        if (user == null) {
            startActivityForResult(new Intent(getActivity(), PicLoginActivity.class).putExtra("from", "profile"), REQUEST_LOGIN);
            return view;
        }

        // Tab 0 lists the user's posts and tab 1 the likes; each tab gets its own task class,
        // index and a tag built from the user id, e.g. user 42 gets the tags posts_42 and
        // likes_42.
        FragmentTabAdapter tabs = new FragmentTabAdapter(getActivity(), getChildFragmentManager());
        tabs.addTab(UserWebCollagesFragment.class.getName(), getString(R.string.posts),
                UserWebCollagesFragment.args(GetPicUserPostsAsyncTask.class, user.getId(), 0), "posts_" + user.getId());
        tabs.addTab(UserWebCollagesFragment.class.getName(), getString(R.string.likes),
                UserWebCollagesFragment.args(GetPicUserLikesAsyncTask.class, user.getId(), 1), "likes_" + user.getId());
        pager.setAdapter(tabs);
        // Keeps the tab labels' selected state in step when the page is swiped.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PicProfileFragment.this.onPageSelected(position);
            }
        });
        postsTab.setOnClickListener(new PicProfileFirstTabClickListener(this));
        likesTab.setOnClickListener(new PicProfileSecondTabClickListener(this));
        followersView.setOnClickListener(usersListOpener("followers"));
        followingsView.setOnClickListener(usersListOpener("followings"));
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshViews();
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked();
            }
        });
        // Queued on the UI thread executor, so the callable runs after this method returns rather
        // than inline.
        Task.call(new SelectFirstPageCallable(this), Task.UI_THREAD_EXECUTOR);
        // The passed-in user is shown at once, then fetched again so the counts and follow state
        // come from the server.
        showProfile(user);
        refreshViews();
        return view;
    }

    private View.OnClickListener usersListOpener(final String type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PicUsersListActivity.class);
                intent.putExtra("user", user);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        };
    }

    /**
     * Decides both the button label and what a click on the button does.
     */
    boolean isOwnProfile() {
        return user.equals(AuthManager.getInstance().getCurrentUser());
    }

    /**
     * Moves the pager and also updates the labels itself rather than relying only on the
     * page-change listener.
     */
    void selectTab(int position) {
        pager.setCurrentItem(position);
        onPageSelected(position);
    }

    /**
     * Position 0 marks the posts label and 1 the likes label; any other value clears both.
     */
    void onPageSelected(int position) {
        postsTab.setSelected(position == 0);
        likesTab.setSelected(position == 1);
    }

    /**
     * Replaces the user field, so later follow clicks and own-profile checks use this copy, and
     * hides the retry label.
     */
    void showProfile(PicUser profile) {
        user = profile;
        retryView.setVisibility(View.GONE);
        nameView.setText(profile.getDisplayName());
        followersView.setText(getString(R.string.followers, profile.getFollowersCount()));
        followingsView.setText(getString(R.string.following, profile.getFollowingsCount()));
        // Own profile shows logout; otherwise a followed user shows profile_following and an
        // unfollowed one profile_follow.
        actionButton.setText(isOwnProfile() ? R.string.logout
                : profile.isFollowing() ? R.string.profile_following : R.string.profile_follow);
        // The picture is loaded by AQuery and handed to ProfileImageCallback with this fragment.
        new AQuery(getActivity()).ajax(profile.getProfileImageUrl(), Bitmap.class, new ProfileImageCallback(this));
    }

    /**
     * Only reveals the retry label; tapping it calls refreshViews again.
     */
    void handleNetworkError(PicUser profile) {
        retryView.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the profile again; the answer goes to ProfileResponseListener.
     */
    void refreshViews() {
        // Disabled during the fetch so the action cannot be clicked against the profile that is
        // being replaced.
        actionButton.setEnabled(false);
        CollageApi.getProfile(getActivity(), user.getId(), new ProfileResponseListener(this), new ProfileErrorListener(this));
    }

    private void onActionClicked() {
        // On one's own profile the button means logout, which is confirmed in a dialog before
        // ProfileLogoutListener acts.
        if (isOwnProfile()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.logout)
                    .setPositiveButton(android.R.string.ok, new ProfileLogoutListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        // Disabled so a second click cannot start another follow task while this one is pending.
        actionButton.setEnabled(false);
        // Task.call without an executor runs the callable on the Bolts background executor; a
        // thrown LoginRequiredException faults the task, and the continuation on the UI thread
        // receives that task.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                if (!AuthManager.getInstance().isLoggedIn()) throw new LoginRequiredException(103);
                // Passes the opposite of the current state: a user shown as followed is
                // unfollowed, and any other is followed.
                loadTask = new FollowTask(!user.isFollowing()).executeParallel();
                return null;
            }
        }).continueWith(new LoginRedirectContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Logs the user out; on the home screen it then shows the home feed.
     */
    void logout(boolean showHome) {
        AuthManager.getInstance().logout();
        // Finishing the activity is the fallback when showHome is false or the host has no drawer.
        if (showHome && getActivity() instanceof AbsDrawerActivity) {
            ((AbsDrawerActivity) getActivity()).selectItem(DrawerMenuAdapter.ordinalOf(DrawerItemType.HOME), null);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful login for a follow (103) refetches the profile; a successful no-user login
        // (REQUEST_LOGIN) asks the drawer host to open its profile item, so that host must be an
        // AbsDrawerActivity as the cast requires. Cancelled logins do nothing.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) refreshViews();
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            ((AbsDrawerActivity) getActivity()).selectItem(DrawerMenuAdapter.ordinalOf(DrawerItemType.PROFILE), null);
        }
    }

    /**
     * Follows or unfollows the user, then shows the profile as the server has it.
     */
    private class FollowTask extends ExecutorAsyncTask<Void, Void, Void> {
        private final boolean follow;

        FollowTask(boolean follow) {
            this.follow = follow;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A failure is reported and swallowed, so onPostExecute still runs and the refetch
            // shows whatever state the server kept.
            try {
                CollageApi.setFollowing(AuthManager.getInstance().getAccessToken(), user.getId(), follow);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Skipped once the fragment is detached, since refreshViews needs the activity and the
            // views.
            if (isAdded()) refreshViews();
        }
    }
}
