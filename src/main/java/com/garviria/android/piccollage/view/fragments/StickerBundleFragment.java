/*
 * Shows one sticker bundle on the stickers screen, built from the serialized bundle in its
 * arguments. A NoInternetBundle gets only a retry view, which asks the StickersActivity to
 * reconnect. Any other bundle is cast to PurchasableStickerBundle and gets a banner, a link, a
 * grid and a progress bar. retry shows the stickers at once when StickerManager has the bundle
 * installed; otherwise it starts a StickerBundleDownloadTask with this fragment as its
 * DownloadListener. Grid taps go to the attached activity, which must implement
 * StickerCheckListener.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.garviria.android.piccollage.activities.StickersActivity;
import com.androidquery.AQuery;
import com.garviria.android.piccollage.controller.StickerManager;
import com.garviria.android.piccollage.controller.asynctasks.DownloadListener;
import com.garviria.android.piccollage.controller.asynctasks.StickerBundleDownloadTask;
import com.garviria.android.piccollage.model.NoInternetBundle;
import com.garviria.android.piccollage.model.PurchasableStickerBundle;
import com.garviria.android.piccollage.model.StickerBundle;
import com.garviria.android.piccollage.model.gson.Sticker;
import com.garviria.android.piccollage.view.CheckableImageView;
import com.garviria.android.piccollage.view.adapters.StickerListAdapter;
import com.garviria.picsearch.google.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One bundle of the stickers screen: its banner, link and stickers, downloaded first when it is
 * not on the device; a tap on a sticker is told to the screen, which checks it or not.
 */
public class StickerBundleFragment extends SherlockFragment implements DownloadListener {
    /**
     * Starts out empty in onCreateView and is replaced in showStickers once the stickers are on
     * the device.
     */
    BundleAdapter adapter;
    private StickerBundle bundle;
    private StickerCheckListener checkListener;
    private GridView grid;
    private ProgressBar progress;
    private View retryButton;

    /**
     * The values go into the fragment's arguments, so the bundle is kept when the fragment is
     * recreated.
     */
    public static StickerBundleFragment newInstance(StickerBundle bundle, int position) {
        StickerBundleFragment fragment = new StickerBundleFragment();
        Bundle args = new Bundle();
        args.putSerializable("bundle", bundle);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails at attach time if the activity does not implement StickerCheckListener.
        checkListener = (StickerCheckListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bundle = (StickerBundle) getArguments().getSerializable("bundle");
        // The no-connection placeholder sets up only the retry view; the grid, progress bar and
        // retry field below stay unset.
        if (bundle instanceof NoInternetBundle) {
            View view = inflater.inflate(R.layout.fragment_sticker_no_internet, container, false);
            view.findViewById(R.id.sticker_retry).setOnClickListener(new StickerBundleClickListener(this));
            return view;
        }
        // Any bundle other than NoInternetBundle must be a PurchasableStickerBundle, or this cast
        // throws.
        PurchasableStickerBundle store = (PurchasableStickerBundle) bundle;
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);
        new AQuery(view).id(R.id.sticker_banner).image(store.getBannerUrl(), true, true, 0, 0, new StickerImageCallback(this));
        TextView link = (TextView) view.findViewById(R.id.sticker_link);
        link.setText(store.getName());
        // The link URL is kept in the view's tag, beside the shown name.
        link.setTag(store.getLinkUrl());
        link.setOnClickListener(new StickerLinkClickListener(this));
        adapter = new BundleAdapter(getActivity(), new ArrayList<Sticker>(), bundle.getBundleId());
        progress = (ProgressBar) view.findViewById(R.id.sticker_progress);
        retryButton = view.findViewById(R.id.sticker_retry);
        retryButton.setOnClickListener(new StickerBundleClickListener(this));
        grid = (GridView) view.findViewById(R.id.sticker_grid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                CheckableImageView sticker = (CheckableImageView) cell;
                // This only reports the tap; the cell's checked state is changed, if at all, by
                // the listener.
                if (sticker.isChecked()) checkListener.onStickerUnchecked(sticker, bundle, position);
                else checkListener.onStickerChecked(sticker, bundle, position);
            }
        });
        // This call comes last because it uses the grid, progress bar and retry button found
        // above.
        retry();
        return view;
    }

    /** Shows the bundle's stickers, downloading the bundle first when it is not here yet. */
    public void retry() {
        if (bundle instanceof NoInternetBundle) {
            ((StickersActivity) getActivity()).retryConnection();
            return;
        }
        retryButton.setVisibility(View.GONE);
        if (StickerManager.getInstance().isInstalled(bundle)) {
            showStickers();
        } else {
            // Progress is reset so that a retry after a failed download starts from zero.
            progress.setProgress(0);
            progress.setVisibility(View.VISIBLE);
            StickerBundleDownloadTask task = new StickerBundleDownloadTask();
            // This fragment is the task's listener, so the four download callbacks below report on
            // this bundle.
            task.setListener(this);
            task.executeParallel(bundle);
        }
    }

    private void showStickers() {
        // Builds a new adapter over the installed stickers and sets it on the grid.
        adapter = new BundleAdapter(getActivity(), StickerManager.getInstance().getStickers(bundle), bundle.getBundleId());
        grid.setAdapter(adapter);
    }

    @Override
    public void onDownloadProgress(int percent) {
        progress.setProgress(percent);
    }

    @Override
    public void onDownloadFinished(String name) {
        progress.setVisibility(View.GONE);
        // The bar is hidden even after detaching, but the grid is filled only while the fragment
        // is added, since the adapter needs the activity.
        if (isAdded()) showStickers();
    }

    @Override
    public void onDownloadError(int errorMessage) {
        progress.setVisibility(View.GONE);
        // After detaching, neither the retry button nor the dialog is shown.
        if (!isAdded()) return;
        retryButton.setVisibility(View.VISIBLE);
        // errorMessage is a string resource id used as the dialog's message; Retry goes to
        // StickerBundleDialogClickListener, and Cancel only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(errorMessage)
                .setPositiveButton(R.string.retry, new StickerBundleDialogClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onDownloadCancelled() {
        // A cancelled download leaves the retry button hidden.
        progress.setVisibility(View.GONE);
    }

    /** The grid's stickers, which know their bundle. */
    static class BundleAdapter extends StickerListAdapter {
        /**
         * The id of the bundle these stickers belong to, returned by getSelectedId.
         */
        private final String bundleId;

        BundleAdapter(Context context, List<Sticker> stickers, String bundleId) {
            super(context, stickers);
            this.bundleId = bundleId;
        }

        String getSelectedId() {
            return bundleId;
        }
    }
}
