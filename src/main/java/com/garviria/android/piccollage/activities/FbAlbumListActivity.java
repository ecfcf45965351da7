package com.garviria.android.piccollage.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.garviria.android.piccollage.controller.social.FbResponseParser;
import com.garviria.android.piccollage.model.gson.FbAlbum;
import com.garviria.android.piccollage.session.FacebookSessionProvider;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.view.adapters.FbAlbumAdapter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in Facebook user's albums, a page of 25 at a time: while a full page came, the
 * footer asks for the next one.
 */
public class FbAlbumListActivity extends BaseActivity {
    static final int PAGE_SIZE = 25;
    FbAlbumAdapter adapter;
    private String loadingQuery;
    private int loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        adapter = new FbAlbumAdapter(this, this, new ArrayList<FbAlbum>());
        ((ListView) findViewById(R.id.albums_list)).setAdapter(adapter);
        loadMoreAlbums("offset=0");
    }

    /** Loads the page of albums that the query names, once. */
    public void loadMoreAlbums(final String query) {
        if (query.equals(loadingQuery)) return;
        loadingQuery = query;
        final Session session = FacebookSessionProvider.getSession(this);
        Request.newGraphPathRequest(session, "me/albums?" + query, new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (response.getError() != null) {
                    ErrorReporter.report(response.getError().getException());
                    AppUtils.showToast(FbAlbumListActivity.this, R.string.an_error_occurred, Toast.LENGTH_SHORT);
                    return;
                }
                try {
                    List<FbAlbum> albums = FbResponseParser.parseAlbums(session.getAccessToken(),
                            response.getGraphObject().getInnerJSONObject().toString());
                    adapter.addAll(albums);
                    loaded += albums.size();
                    adapter.setSearchQuery(albums.size() < PAGE_SIZE ? null : "offset=" + loaded);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        }).executeAsync();
    }
}
