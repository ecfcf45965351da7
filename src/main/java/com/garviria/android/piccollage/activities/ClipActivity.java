package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.garviria.android.piccollage.view.ClipActivityView;
import com.garviria.android.piccollage.view.Scrap;
import com.garviria.picsearch.google.R;

/**
 * Traces an outline on a photo (the "image" extra, a file path) to clip it; the result is the
 * outline's points, "points_x" and "points_y", in the photo's pixels.
 */
public class ClipActivity extends BaseActivity {
    ClipActivityView clipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip);
        final Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("image"));
        clipView = (ClipActivityView) findViewById(R.id.clip_view);
        clipView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                clipView.getLocationInWindow(location);
                float scale = Math.min(clipView.getWidth() * 0.8f / bitmap.getWidth(), clipView.getHeight() * 0.8f / bitmap.getHeight());
                clipView.setScrap(new Scrap(bitmap, clipView.getWidth() / 2f, location[1] + clipView.getHeight() / 2f, scale));
                clipView.initClipTools();
                clipView.invalidate();
            }
        });
        findViewById(R.id.clip_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipView.clearClip();
            }
        });
        findViewById(R.id.clip_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipView.hideHandles();
                float[] xs = clipView.getPointsX(), ys = clipView.getPointsY();
                float scale = clipView.getScrap().getScale();
                for (int i = 0; i < xs.length; i++) {
                    xs[i] = xs[i] / scale + bitmap.getWidth() / 2f;
                    ys[i] = ys[i] / scale + bitmap.getHeight() / 2f;
                }
                setResult(Activity.RESULT_OK, new Intent().putExtra("points_x", xs).putExtra("points_y", ys));
                finish();
            }
        });
    }
}
