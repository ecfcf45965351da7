/*
 * Grid of a collage's echoes: position 0 is a create cell and every later position is the echo one
 * before it in the adapter. The echoes come from an EchoesLoader given this fragment, started in
 * onActivityCreated and restarted by refresh, and each finished load replaces the adapter's
 * content. The create cell, once logged in, fetches the collage JSON and hands the result to the
 * create listeners. A connectivity receiver is registered only between onResume and onPause.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockFragment;
import com.garviria.android.piccollage.activities.PublicCollageActivity;
import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.android.piccollage.controller.asynctasks.EchoesLoader;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.view.NoInternetWarningBar;
import com.garviria.picsearch.google.R;
import com.google.gson.Gson;

/**
 * The echoes of a collage (the "collage_json" argument) in a grid whose first cell makes a new
 * echo; a banner tells when the network is lost.
 */
public class EchoesListFragment extends SherlockFragment implements LoaderManager.LoaderCallbacks<CBCollagesResponse> {
    /**
     * REQUEST_ECHO and REQUEST_LOGIN results are told apart in onActivityResult.
     */
    static final int REQUEST_ECHO = 2;
    static final int REQUEST_LOGIN = 3;
    WebPhoto collage;
    String echoSource = "echoes";
    NoInternetWarningBar offlineBanner;
    EchoesAdapter adapter;
    private View hintView;
    /**
     * True from a load's start until onLoadFinished.
     */
    private boolean refreshing;
    /**
     * False until showCreateHint, so hasCreateHint is true only before the hint has been shown.
     */
    private boolean hintShown;
    private final NetworkStateReceiver networkReceiver = new NetworkStateReceiver(this);

    public static EchoesListFragment newInstance(String collageJson) {
        EchoesListFragment fragment = new EchoesListFragment();
        Bundle args = new Bundle();
        args.putString("collage_json", collageJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_echoes_list, container, false);
        collage = new Gson().fromJson(getArguments().getString("collage_json"), WebPhoto.class);
        offlineBanner = (NoInternetWarningBar) view.findViewById(R.id.offline_banner);
        hintView = view.findViewById(R.id.echoes_hint);
        // The adapter is given this fragment as well as the activity.
        adapter = new EchoesAdapter(getActivity(), this);
        GridView grid = (GridView) view.findViewById(R.id.echoes_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                if (position == 0) {
                    makeEcho();
                } else {
                    // Example: position 3 opens adapter item 2, since position 0 is the create
                    // cell.
                    startActivity(PublicCollageActivity.newIntent(getActivity(), adapter.getItem(position - 1).getId()));
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initLoader, which can deliver an existing result at once and clear it.
        refreshing = true;
        // initLoader reuses loader 0 if one exists, while refresh discards it and loads anew.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the two calls stay paired.
        getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(networkReceiver);
        super.onPause();
    }

    /**
     * Fetches the collage and opens the editor on an echo of it; logged out, the login comes first.
     */
    void makeEcho() {
        if (!AuthManager.getInstance().isLoggedIn()) {
            // Logged out, the login screen opens with "from" set to "echo"; an OK result calls
            // makeEcho again.
            startActivityForResult(new Intent(getActivity(), PicLoginActivity.class).putExtra("from", "echo"), REQUEST_LOGIN);
            return;
        }
        // The progress dialog is handed to both listeners.
        ProgressDialog dialog = ProgressDialog.show(getActivity(), null, getString(R.string.loading));
        CollageApi.getCollageJson(getActivity(), collage.getId(),
                new CreateCollageSuccessListener(this, dialog), new CreateCollageErrorListener(this, dialog));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK echo result reloads the list; an OK login result retries the echo.
        if (requestCode == REQUEST_ECHO && resultCode == Activity.RESULT_OK) refresh();
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) makeEcho();
    }

    /** Loads the echoes anew. */
    public void refresh() {
        refreshing = true;
        getLoaderManager().restartLoader(0, null, this);
    }

    public String getAccessToken() {
        return AuthManager.getInstance().getAccessToken();
    }

    public String getCollageId() {
        return collage.getId();
    }

    boolean isRefreshing() {
        return refreshing;
    }

    boolean isLoadingMore() {
        // Always false: this fragment loads no further pages.
        return false;
    }

    boolean hasCreateHint() {
        return !hintShown;
    }

    void showCreateHint() {
        hintShown = true;
        hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public Loader<CBCollagesResponse> onCreateLoader(int id, Bundle args) {
        // The loader is given this fragment, whose public getters supply the token and collage id.
        return new EchoesLoader(getActivity(), this);
    }

    @Override
    public void onLoadFinished(Loader<CBCollagesResponse> loader, CBCollagesResponse data) {
        refreshing = false;
        // Cleared before adding so the new result replaces the old; a null result leaves the
        // adapter empty.
        adapter.clear();
        if (data != null) adapter.addPhotos(data.getPhotos());
    }

    @Override
    public void onLoaderReset(Loader<CBCollagesResponse> loader) {
        adapter.clear();
    }
}
