/*
 * Shows the collages for one search tag in a grid and keeps loading further pages while the grid's
 * end is in view. The first page comes from a blocking search call on a background thread, and its
 * result is handed to showPage on the UI thread. Later pages come from CollageApi.searchCollages,
 * using the next-page URL read from the adapter. The loading flag ensures only one page request is
 * in flight at a time. A request can start from a scroll event, or from the check showPage runs
 * after each page is laid out.
 */
package com.garviria.android.piccollage.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garviria.android.piccollage.api.ApiFactory;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.SearchTag;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.view.fragments.CollageSearchAdapter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * The collages found for a tag (the "extra_search_tag" extra), a page at a time as the grid
 * reaches its end; a tap opens one.
 */
public class SearchResultActivity extends BaseActivity {
    CollageSearchAdapter adapter;
    /**
     * True while a next-page request is pending. It is cleared in both the success and error
     * listeners, so a failed page can be requested again on the next scroll.
     */
    private boolean loading;
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        // The extra is required: if it is absent, tag is null and the next line throws.
        final SearchTag tag = (SearchTag) getIntent().getSerializableExtra("extra_search_tag");
        setTitle(tag.getContent().getText());
        // The cell size is a square, one column wide, using integer division. For example, a 1080
        // px screen with 3 columns gives 360 px cells.
        int width = AppUtils.getScreenWidth() / getResources().getInteger(R.integer.web_collages_grid_column_number);
        adapter = new CollageSearchAdapter(this, width, width);
        grid = (GridView) findViewById(R.id.results_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                startActivity(PublicCollageActivity.newIntent(SearchResultActivity.this, adapter.getPhoto(position).getId()));
            }
        });
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // This listener is called often while scrolling and once with total 0 before any
                // data arrives. Requests are made only when the last item is visible, e.g. first 6
                // plus visible 6 reaching total 12.
                if (total > 0 && first + visible >= total) loadNextPage();
            }
        });
        // The search call blocks, so it runs in the background. Its continuation is passed the
        // UI-thread executor because showPage touches the adapter and the grid.
        Task.callInBackground(new Callable<CBCollagesResponse>() {
            @Override
            public CBCollagesResponse call() throws Exception {
                return ApiFactory.createApi().search(new JSONObject().put("tag", tag.getContent().getText()).toString());
            }
        }).continueWith(new Continuation<CBCollagesResponse, Void>() {
            @Override
            public Void then(Task<CBCollagesResponse> task) {
                // A failed first page is only reported, and the grid stays empty.
                if (task.isFaulted()) {
                    ErrorReporter.report(task.getError());
                } else {
                    showPage(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Adds a page; while the grid's end shows, the next one follows. */
    void showPage(CBCollagesResponse page) {
        adapter.appendCollages(page);
        adapter.refresh();
        // The check is posted so it runs after the grid has laid out the new items. If a page does
        // not fill the screen, no scroll happens, so this is what pulls in the next page. For
        // example, with 9 items and position 8 visible, another page is loaded.
        grid.post(new Runnable() {
            @Override
            public void run() {
                if (grid.getLastVisiblePosition() >= adapter.getCount() - 1) loadNextPage();
            }
        });
    }

    /** Asks for the next page, when there is one. */
    void loadNextPage() {
        // Nothing is requested until the first page is in, or once a page has no next URL.
        // Repeated scroll events while a request is pending are also ignored.
        if (loading || adapter.getCollages() == null || adapter.getCollages().getNextPageUrl() == null) return;
        loading = true;
        CollageApi.searchCollages(this, null, adapter.getCollages().getNextPageUrl(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The flag is cleared before showPage so that its posted check can start the
                // following page.
                loading = false;
                showPage((CBCollagesResponse) response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading = false;
                ErrorReporter.report(error);
            }
        });
    }
}
