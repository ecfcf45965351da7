/*
 * Builds the collage search screen: suggestions are requested from CollageApi as the query is
 * typed, and results fill a grid page by page. search turns the text into a JSON body, increments
 * the searches counter and loads the first page. load keeps at most one request in flight through
 * the loading flag and tags each request with the counter's value, so answers to older searches
 * are ignored. The first answer to a new query clears the grid before the page is passed on. After
 * each page, and whenever the grid is scrolled to its end, loadNextPage follows the next-page URL
 * until there is none.
 */
package com.garviria.android.piccollage.view.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.garviria.android.piccollage.activities.PublicCollageActivity;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches collages: suggestions as the query is typed, then the results a page at a time as the
 * grid reaches its end; a tap opens a collage.
 */
public class SearchCollageFragment extends SherlockFragment {
    /**
     * Holds the results of the current query; its getCollages value also carries the next-page URL
     * that drives paging.
     */
    CollageSearchAdapter adapter;
    SearchSuggestionAdapter suggestions;
    /**
     * The JSON body sent with every page request of the current search, for example
     * {"query":"cats"}; it is null until the first search.
     */
    private String query;
    private GridView grid;
    /**
     * True while a page request is out; any further load is skipped until that request's answer or
     * error clears the flag.
     */
    private boolean loading;
    /**
     * Set by search so that the first answer replaces the grid's contents instead of being added
     * to them.
     */
    private boolean newQuery;
    /** Counts the searches; an answer to an earlier one is dropped. */
    private int searches;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_collage, container, false);
        // Cells get equal width and height, each one column's share of the screen width; for
        // example, 1080 px over 3 columns gives 360 by 360.
        int width = AppUtils.getScreenWidth() / getResources().getInteger(R.integer.web_collages_grid_column_number);
        adapter = new CollageSearchAdapter(getActivity(), width, width);
        suggestions = new SearchSuggestionAdapter(getActivity());
        final EditText input = (EditText) view.findViewById(R.id.search_input);
        ListView suggestionList = (ListView) view.findViewById(R.id.suggestion_list);
        suggestionList.setAdapter(suggestions);
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // A chosen suggestion is searched as it stands, without the trimming that a
                // keyboard search applies.
                search(suggestions.getItem(position));
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit drops the shown suggestions and any pending request; an emptied box
                // then asks for none.
                suggestions.clear();
                CollageApi.cancelSuggestions(getActivity());
                if (s.length() > 0) CollageApi.requestSuggestions(getActivity(), s.toString());
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so their default handling still runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                search(v.getText().toString().trim());
                return true;
            }
        });
        grid = (GridView) view.findViewById(R.id.results_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                startActivity(PublicCollageActivity.newIntent(getActivity(), adapter.getPhoto(position).getId()));
            }
        });
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // This fires on every scroll callback while the last cell is visible; the loading
                // flag in load stops repeated requests. An empty grid never asks here, so paging
                // only begins after search.
                if (total > 0 && first + visible >= total) loadNextPage();
            }
        });
        return view;
    }

    /** Shows the first page of collages found for the query, in place of the last query's once it comes. */
    void search(String text) {
        try {
            query = new JSONObject().put("query", text).toString();
        } catch (JSONException e) {
            // The checked exception from put is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        suggestions.clear();
        CollageApi.cancelSuggestions(getActivity());
        newQuery = true;
        searches++;
        // Clears the flag a request for the earlier search may still hold; that answer will be
        // ignored by the counter, so the new first page must not wait on it.
        loading = false;
        load(null);
    }

    /** Loads the next page, when there is one; the grid asks as its end shows. */
    void loadNextPage() {
        // Nothing is loaded before the first page arrives, or once the last page has no next URL.
        if (adapter.getCollages() != null && adapter.getCollages().getNextPageUrl() != null) {
            load(adapter.getCollages().getNextPageUrl());
        }
    }

    private void load(String nextPageUrl) {
        if (loading) return;
        loading = true;
        // The counter's value is captured so the callbacks can tell whether a newer search has
        // started since this request.
        final int search = searches;
        final CollagesResponseListener listener = new CollagesResponseListener(this);
        final CollagesErrorListener errorListener = new CollagesErrorListener(this);
        CollageApi.searchCollages(getActivity(), query, nextPageUrl, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // A stale answer returns without touching loading, which by now belongs to the
                // newer search.
                if (search != searches) return;
                loading = false;
                if (newQuery) adapter.setCollages(null);
                newQuery = false;
                listener.onResponse(response);
                // This is posted so it runs after the grid lays out the new cells. If the page
                // does not fill the screen, no scroll would ever reach the end, so the next page
                // is asked for directly.
                grid.post(new Runnable() {
                    @Override
                    public void run() {
                        if (grid.getLastVisiblePosition() >= adapter.getCount() - 1) loadNextPage();
                    }
                });
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                if (search != searches) return;
                // Clearing loading lets a later scroll try the request again.
                loading = false;
                newQuery = false;
                errorListener.onErrorResponse(error);
            }
        });
    }
}
