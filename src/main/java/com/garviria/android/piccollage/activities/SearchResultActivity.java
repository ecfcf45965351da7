package com.garviria.android.piccollage.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garviria.android.piccollage.api.ApiFactory;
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
 * The collages found for a tag (the "extra_search_tag" extra); a tap opens one.
 */
public class SearchResultActivity extends BaseActivity {
    CollageSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        final SearchTag tag = (SearchTag) getIntent().getSerializableExtra("extra_search_tag");
        setTitle(tag.getContent().getText());
        int width = AppUtils.getScreenWidth() / getResources().getInteger(R.integer.web_collages_grid_column_number);
        adapter = new CollageSearchAdapter(this, width, width);
        GridView grid = (GridView) findViewById(R.id.results_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                startActivity(PublicCollageActivity.newIntent(SearchResultActivity.this, adapter.getPhoto(position).getId()));
            }
        });
        Task.callInBackground(new Callable<CBCollagesResponse>() {
            @Override
            public CBCollagesResponse call() throws Exception {
                return ApiFactory.createApi().search(new JSONObject().put("tag", tag.getContent().getText()).toString());
            }
        }).continueWith(new Continuation<CBCollagesResponse, Void>() {
            @Override
            public Void then(Task<CBCollagesResponse> task) {
                if (task.isFaulted()) {
                    ErrorReporter.report(task.getError());
                } else {
                    adapter.setCollages(task.getResult());
                    adapter.refresh();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
