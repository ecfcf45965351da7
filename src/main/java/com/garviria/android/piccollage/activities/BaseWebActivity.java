package com.garviria.android.piccollage.activities;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.garviria.picsearch.google.R;

/**
 * A web page, the "url" extra, with its loading progress.
 */
public class BaseWebActivity extends BaseActivity {
    ProgressBar progressBar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebProgressChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Window progress runs from 0 to 10000; the bar shows it in percent.
     */
    @Override
    public void setSupportProgress(int progress) {
        super.setSupportProgress(progress);
        progressBar.setProgress(progress / 100);
    }
}
