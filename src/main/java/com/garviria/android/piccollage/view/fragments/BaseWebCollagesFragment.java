/*
 * Base for a collage feed shown in a grid. Subclasses name the CollagesTask class, build the
 * adapter and give the empty text; refresh runs that task with the current access token, and
 * onCollagesLoaded builds the adapter on the first result and replaces its content after. loadMore
 * appends the page at the adapter's next-page URL, one page at a time. A CollageEvent on the bus
 * while resumed, a tap on the state text, and view creation each call refresh; a collage screen
 * that returns deleted ids has them removed from the grid.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.garviria.android.piccollage.activities.PublicCollageActivity;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.controller.CollageEvent;
import com.garviria.android.piccollage.controller.EventBus;
import com.garviria.android.piccollage.controller.asynctasks.CollagesListener;
import com.garviria.android.piccollage.controller.asynctasks.CollagesTask;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.view.adapters.WebCollagesAdapter;
import com.garviria.picsearch.google.R;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * A feed of collages: the first page loaded by the feed's CollagesTask with the signed-in user's
 * token, the next pages as the end of the grid is shown, and a retry or empty state.
 */
public abstract class BaseWebCollagesFragment extends SherlockFragment implements CollagesListener {
    /**
     * Request code for opening a collage; onActivityResult acts only on results for it.
     */
    static final int REQUEST_COLLAGE = 7;
    protected GridView gridView;
    protected TextView stateView;
    protected WebCollagesAdapter adapter;
    /**
     * True from the start of a page load until its continuation runs on the UI thread; keeps a
     * second load from starting meanwhile.
     */
    private boolean loadingMore;
    /**
     * A separate subscriber, so the bus sees only onCollageEvent; it is registered in onResume and
     * unregistered in onPause, so events while paused do not reach it.
     */
    private final Object busListener = new Object() {
        @Subscribe
        public void onCollageEvent(CollageEvent event) {
            refresh();
        }
    };

    /** The CollagesTask subclass that loads this feed. */
    protected abstract String getTaskClassName();

    protected abstract WebCollagesAdapter createAdapter(CBCollagesResponse response);

    protected abstract int getEmptyMessage();

    /**
     * Null by default; subclasses may pass extra arguments to the task.
     */
    protected String[] getTaskArgs() {
        return null;
    }

    protected int getColumnCount() {
        return getResources().getInteger(R.integer.web_collages_grid_column_number);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_collages, container, false);
        gridView = (GridView) view.findViewById(R.id.collages_grid);
        gridView.setNumColumns(getColumnCount());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                // The load-more cell has no collage, so a tap on it opens nothing.
                if (!adapter.isLoadMorePosition(position)) {
                    startActivityForResult(PublicCollageActivity.newIntent(getActivity(), adapter.getItem(position).getId()), REQUEST_COLLAGE);
                }
            }
        });
        stateView = (TextView) view.findViewById(R.id.list_state);
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        refresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register(busListener);
    }

    @Override
    public void onPause() {
        EventBus.getInstance().unregister(busListener);
        super.onPause();
    }

    /** A collage deleted on its screen leaves the feed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String[] deleted = data == null ? null : data.getStringArrayExtra("deleted_collage_ids");
        // Any other result, or one with no deleted ids, changes nothing.
        if (requestCode != REQUEST_COLLAGE || resultCode != Activity.RESULT_OK || deleted == null) return;
        // Walks from the end so a removal only shifts positions already visited: with 5 cells and
        // index 3 removed, index 2 is still the same item.
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            if (!adapter.isLoadMorePosition(i) && Arrays.asList(deleted).contains(adapter.getItem(i).getId())) {
                adapter.remove(adapter.getItem(i));
            }
        }
    }

    public void refresh() {
        CollagesTask task = CollagesTask.create(getTaskClassName(), this, getTaskArgs());
        task.setFragment(this);
        task.executeParallel(AuthManager.getInstance().getAccessToken());
    }

    @Override
    public void onCollagesLoaded(CBCollagesResponse data) {
        // The result may arrive after the fragment is detached; then the views are left alone.
        if (!isAdded()) return;
        if (adapter == null) {
            adapter = createAdapter(data);
            gridView.setAdapter(adapter);
        } else {
            adapter.replaceResponse(data);
        }
        // An empty result shows the empty message; otherwise the state text is hidden.
        showState(data.getPhotos().isEmpty() ? ListState.EMPTY : null);
    }

    @Override
    public void onCollagesError(Exception e) {
        ErrorReporter.logException(e);
        showState(ListState.RETRY);
    }

    void showState(ListState state) {
        // Null before onCreateView has set it.
        if (stateView == null) return;
        stateView.setVisibility(state == null ? View.GONE : View.VISIBLE);
        // RETRY shows the retry text, any other state the subclass's empty message.
        if (state != null) stateView.setText(state == ListState.RETRY ? R.string.retry : getEmptyMessage());
    }

    /**
     * Loads the page after the last one shown, once.
     */
    public void loadMore() {
        final String next = adapter == null ? null : adapter.getNextPageUrl();
        // Nothing happens without an adapter, with no next page, or while a page is loading.
        if (loadingMore || next == null) return;
        loadingMore = true;
        final String token = AuthManager.getInstance().getAccessToken();
        Task.callInBackground(new Callable<CBCollagesResponse>() {
            @Override
            public CBCollagesResponse call() {
                return CollageApi.getPage(next, token);
            }
        }).continueWith(new Continuation<CBCollagesResponse, Void>() {
            @Override
            public Void then(Task<CBCollagesResponse> task) {
                // Cleared before the isAdded check, so a detached fragment still ends the load.
                loadingMore = false;
                if (!isAdded()) return null;
                // A failed page is only logged; with the flag cleared, the next loadMore call asks
                // for the same URL again.
                if (task.isFaulted()) {
                    ErrorReporter.logException(task.getError());
                } else {
                    adapter.appendResponse(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
