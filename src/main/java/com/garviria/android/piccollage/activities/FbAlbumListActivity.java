package com.garviria.android.piccollage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.garviria.android.piccollage.controller.social.FbResponseParser;
import com.garviria.android.piccollage.model.gson.FbAlbum;
import com.garviria.android.piccollage.model.gson.FbPhoto;
import com.garviria.android.piccollage.session.FacebookSessionProvider;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.piccollage.view.adapters.FbAlbumAdapter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in Facebook user's albums, a page of 25 at a time: while a full page came, the
 * footer asks for the next one. A tapped album's photos are the result, as "photos".
 */
public class FbAlbumListActivity extends BaseActivity {
    public static final int PAGE_SIZE = 25;
    FbAlbumAdapter adapter;
    private String loadingQuery;
    private int loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        adapter = new FbAlbumAdapter(this, this, new ArrayList<FbAlbum>());
        ListView list = (ListView) findViewById(R.id.albums_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!adapter.isFooterPosition(position)) pickAlbum(adapter.getItem(position));
            }
        });
        loadMoreAlbums("offset=0");
    }

    /** Loads the album's photos and ends with their image addresses. */
    void pickAlbum(FbAlbum album) {
        Request.newGraphPathRequest(FacebookSessionProvider.getSession(this), album.getId() + "/photos", new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (failed(response)) return;
                try {
                    ArrayList<String> photos = new ArrayList<>();
                    for (FbPhoto photo : FbResponseParser.parsePhotos(response.getGraphObject().getInnerJSONObject().toString())) {
                        photos.add(photo.getSource());
                    }
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("photos", photos));
                    finish();
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        }).executeAsync();
    }

    /** Reports a failed graph answer and tells the user. */
    private boolean failed(Response response) {
        if (response.getError() == null) return false;
        ErrorReporter.report(response.getError().getException());
        AppUtils.showToast(this, R.string.an_error_occurred, Toast.LENGTH_SHORT);
        return true;
    }

    /** Loads the page of albums that the query names, once; a failed page is asked for again. */
    public void loadMoreAlbums(final String query) {
        if (query.equals(loadingQuery)) return;
        loadingQuery = query;
        final Session session = FacebookSessionProvider.getSession(this);
        Request.newGraphPathRequest(session, "me/albums?" + query, new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                if (failed(response)) {
                    loadingQuery = null;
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
