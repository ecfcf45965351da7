/*
 * Lists another user's followers or followings page by page, loading the next page when the list
 * is scrolled to its end. loadNextPage starts a PicUsersLoadTask, and its results come back to
 * onUsersLoaded or onUsersError, which both clear the loading flag. nextPage, hasMore and loading
 * are shared between these callbacks and the scroll listener. A tap opens the picked user's
 * profile, sending one's own entry to the home screen.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.controller.asynctasks.PicUsersListener;
import com.garviria.android.piccollage.controller.asynctasks.PicUsersLoadTask;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.model.gson.PicUsersData;
import com.garviria.android.piccollage.util.ErrorReporter;

/**
 * The followers or followings (the "type" extra) of the "user" extra, a page at a time; a tap
 * opens that user's profile.
 */
public class PicUsersListActivity extends BaseActivity implements PicUsersListener {
    private final ViewVisibilityCallback pageListener = new PicUsersListPageListener(this);
    ArrayAdapter<PicUser> adapter;
    private ListView listView;
    private PicUser user;
    private int nextPage;
    /**
     * Starts true so the first load runs; after that the server's hasMore decides.
     */
    private boolean hasMore = true;
    /**
     * Set while a request is in flight, so scroll events start at most one load at a time.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = getIntent().getParcelableExtra("user");
        listView = new ListView(this);
        setContentView(listView);
        adapter = new ArrayAdapter<PicUser>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Shows the display name instead of the ArrayAdapter's default text.
                view.setText(getItem(position).getDisplayName());
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // True once the last visible row is the last item, e.g. first 10, visible 8, total
                // 18; an empty list also passes with 0 >= 0, but the loading and hasMore gates
                // stop repeat requests.
                if (first + visible >= total) loadNextPage();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PicUser picked = adapter.getItem(position);
                Intent intent;
                // One's own entry opens the home screen's profile view rather than a separate
                // profile activity.
                if (picked.equals(AuthManager.getInstance().getCurrentUser())) {
                    intent = new Intent(PicUsersListActivity.this, HomeActivity.class);
                    intent.setAction(HomeActivity.ACTION_VIEW_PROFILE);
                } else {
                    intent = new Intent(PicUsersListActivity.this, PicProfileActivity.class);
                }
                intent.putExtra("user", picked);
                startActivity(intent);
            }
        });
        loadNextPage();
    }

    void loadNextPage() {
        // Drops the call while a page is loading or after the last page has arrived.
        if (loading || !hasMore) return;
        loading = true;
        String token = AuthManager.getInstance().getAccessToken();
        String type = getIntent().getStringExtra("type");
        // Without a token only the type is sent; otherwise access_token comes first, both as key
        // and value pairs.
        new PicUsersLoadTask(this, user.getId(), nextPage).executeParallel(token == null
                ? new String[]{"type", type} : new String[]{"access_token", token, "type", type});
    }

    @Override
    public void onUsersLoaded(PicUsersData data) {
        loading = false;
        // Only a success advances the page, so after an error the next scroll asks for the same
        // page again.
        nextPage++;
        hasMore = data.hasMore();
        adapter.addAll(data.getUsers());
    }

    @Override
    public void onUsersError(Exception e) {
        loading = false;
        ErrorReporter.report(e);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageListener.onShow(listView);
    }

    @Override
    protected void onPause() {
        // Hidden before super.onPause, mirroring onResume, where it is shown after super.onResume.
        pageListener.onHide(listView);
        super.onPause();
    }
}
