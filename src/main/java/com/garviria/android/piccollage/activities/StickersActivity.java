/*
 * Lets the user pick stickers from bundle pages in a ViewPager. The selection is kept in the
 * StickerManager singleton, not in this activity. The check and uncheck callbacks update that
 * selection and enforce maxChoices. Done returns the selected list. While the screen is resumed,
 * connectivity broadcasts call retryConnection, which tells the adapter whether the network is up
 * and reloads the pages.
 */
package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.garviria.android.piccollage.controller.StickerManager;
import com.garviria.android.piccollage.model.StickerBundle;
import com.garviria.android.piccollage.model.gson.Sticker;
import com.garviria.android.piccollage.view.CheckableImageView;
import com.garviria.android.piccollage.view.adapters.StickerBundlePagerAdapter;
import com.garviria.android.piccollage.view.fragments.StickerCheckListener;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

/**
 * The sticker bundles, a page each, and an offline page while there is no network. Up to
 * "max_choices" stickers are picked across bundles; done returns their images as "stickers", with
 * the editor's "key_memento" back.
 */
public class StickersActivity extends BaseFragmentActivity implements StickerCheckListener {
    StickerBundlePagerAdapter adapter;
    /**
     * Defaults to 30 when the caller passes no "max_choices".
     */
    private int maxChoices;
    /**
     * This receiver is registered only between onResume and onPause.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            retryConnection();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        maxChoices = getIntent().getIntExtra("max_choices", 30);
        // The singleton would otherwise carry over picks from an earlier opening of this screen.
        StickerManager.getInstance().clearSelection();
        adapter = new StickerBundlePagerAdapter(getSupportFragmentManager());
        ((ViewPager) findViewById(R.id.sticker_pager)).setAdapter(adapter);
        // The pages are loaded once at start; they are loaded again on each connectivity
        // broadcast.
        adapter.reload();
        findViewById(R.id.stickers_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, new Intent()
                        .putStringArrayListExtra("stickers", StickerManager.getInstance().getSelected())
                        .putExtra("key_memento", getIntent().getStringExtra("key_memento")));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        // The unregister is paired with the register in onResume. Unregistering a receiver that is
        // not registered throws IllegalArgumentException, so the two calls must stay matched.
        unregisterReceiver(networkReceiver);
        super.onPause();
    }

    /** Shows the offline page, or not, as the network now is. */
    public void retryConnection() {
        // Connectivity is read fresh on each call, so both losing and regaining the network update
        // the pages.
        adapter.setConnected(AppUtils.isNetworkAvailable(this));
        adapter.reload();
    }

    @Override
    public void onStickerChecked(CheckableImageView view, StickerBundle bundle, int position) {
        StickerManager stickers = StickerManager.getInstance();
        // The limit is checked before adding. With 30 allowed and 30 picked, the 31st tap only
        // shows a toast, and the view is left unchecked.
        if (stickers.getSelected().size() >= maxChoices) {
            AppUtils.showToast(this, R.string.sticker_limit, Toast.LENGTH_SHORT);
            return;
        }
        stickers.select(stickers.getStickers(bundle).get(position));
        view.setChecked(true, true);
    }

    @Override
    public void onStickerUnchecked(CheckableImageView view, StickerBundle bundle, int position) {
        // The sticker is found through the same bundle and position used when it was selected.
        Sticker sticker = StickerManager.getInstance().getStickers(bundle).get(position);
        StickerManager.getInstance().unselect(sticker);
        view.setChecked(false, true);
    }
}
