/*
 * Lets the user search web photos by keyword and check them in a grid, gathering picks across
 * several searches. Submitting a query runs search, which first copies the checked photos'
 * large-image addresses into pickedPhotos, then fetches results in the background and, back on the
 * UI thread, clears the adapter (dropping its checks) and refills it. Grid taps toggle a photo's
 * check in PhotosAdapter and flip the tapped cell at once; getView reapplies the check from the
 * adapter's set when cells are recycled. Done runs keepChecked once more so the current checks
 * join the returned list.
 */
package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.SearchView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.androidquery.AQuery;
import com.garviria.android.piccollage.api.ApiFactory;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.view.CheckableImageView;
import com.garviria.picsearch.google.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * Finds photos on the web for a keyword, to check in a grid; done returns the picked photos'
 * addresses as "photos". Collapsing the search with nothing typed, found or picked leaves.
 */
public class WebPhotosActivity extends BaseFragmentActivity {
    String searchKeyword;
    PhotosAdapter photosAdapter;
    /**
     * Large-image addresses picked so far, in the order first kept and without repeats; unlike the
     * adapter's checks, it survives each new search.
     */
    final ArrayList<String> pickedPhotos = new ArrayList<>();
    MenuItem searchItem;

    /**
     * True only for a collection that is both non-null and non-empty.
     */
    static boolean hasItems(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        photosAdapter = new PhotosAdapter(this);
        GridView grid = (GridView) findViewById(R.id.results_grid);
        grid.setAdapter(photosAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                // The adapter's set is the state that survives scrolling and recycling; the cell
                // is flipped directly so the change shows without waiting for a redraw.
                photosAdapter.toggle(position);
                ((CheckableImageView) cell).toggleChecked(true);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.menu_web_photos, menu);
        searchItem = menu.findItem(R.id.menu_search);
        searchItem.setOnActionExpandListener(new SearchViewExpandListener(this));
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The action view may be null; then no query listener is set and no search can start from
        // the menu.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning true marks the submit as handled; onQueryTextChange returns false
                    // so typing keeps the SearchView's default handling.
                    search(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            keepChecked();
            // The list holds picks from every search on this screen, e.g. two photos checked in a
            // first search and one in a second give three addresses.
            setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("photos", pickedPhotos));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The checked photos are kept as picked before a new search replaces them. */
    private void keepChecked() {
        for (WebPhoto photo : photosAdapter.getCheckedItems()) {
            // Addresses are compared as strings, so a photo checked again after a later search is
            // added only once.
            if (!pickedPhotos.contains(photo.getLargeImageUrl())) pickedPhotos.add(photo.getLargeImageUrl());
        }
    }

    void search(final String keyword) {
        searchKeyword = keyword;
        // Must run before the request: the continuation clears the adapter, and its clear override
        // empties the checked set.
        keepChecked();
        Task.callInBackground(new Callable<CBCollagesResponse>() {
            @Override
            public CBCollagesResponse call() throws Exception {
                // The keyword goes in a JSON body under "query"; JSONObject escapes any quotes in
                // it.
                return ApiFactory.createApi().search(new JSONObject().put("query", keyword).toString());
            }
        }).continueWith(new Continuation<CBCollagesResponse, Void>() {
            @Override
            public Void then(Task<CBCollagesResponse> task) {
                // Runs on the UI thread, as adapter changes must. On failure the grid is left
                // empty and the error is reported rather than shown.
                photosAdapter.clear();
                if (task.isFaulted()) ErrorReporter.report(task.getError());
                else photosAdapter.addAll(task.getResult().getPhotos());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Found photos, each checked or not. */
    static class PhotosAdapter extends ArrayAdapter<WebPhoto> {
        /**
         * Insertion order is kept, so getCheckedItems and keepChecked list photos in the order
         * they were checked.
         */
        private final Set<WebPhoto> checked = new LinkedHashSet<>();

        PhotosAdapter(Context context) {
            // Resource 0 is never inflated, since getView builds its own CheckableImageView.
            super(context, 0);
        }

        void toggle(int position) {
            WebPhoto photo = getItem(position);
            // remove returns false when the photo was not checked, and only then is it added.
            if (!checked.remove(photo)) checked.add(photo);
        }

        List<WebPhoto> getCheckedItems() {
            // A copy, so callers may iterate it while checks keep changing.
            return new ArrayList<>(checked);
        }

        @Override
        public void clear() {
            checked.clear();
            super.clear();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckableImageView view = convertView != null ? (CheckableImageView) convertView : new CheckableImageView(getContext());
            // Cells are at least a third of the grid's width tall, e.g. 300 px in a 900 px grid.
            view.setMinimumHeight(parent.getWidth() / 3);
            // AQuery loads the medium image into the cell with memory and file caching.
            new AQuery(view).image(getItem(position).getMediumImageUrl(), true, true);
            view.setChecked(checked.contains(getItem(position)), true);
            return view;
        }
    }
}
