package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garviria.android.piccollage.view.crop.CropImageView;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

/**
 * Crops an image (the "image" extra, a file path) to a rectangle of the output size
 * ("output_width", "output_height"); the result is the JPEG written to "output_path" when one is
 * given, else the cropped bitmap as "data".
 */
public class CropImageActivity extends BaseActivity {
    CropImageView cropView;
    private ProgressDialog progressDialog;
    private int outputWidth, outputHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        outputWidth = getIntent().getIntExtra("output_width", 256);
        outputHeight = getIntent().getIntExtra("output_height", 256);
        cropView = (CropImageView) findViewById(R.id.crop_view);
        cropView.setImage(BitmapFactory.decodeFile(getIntent().getStringExtra("image")), outputWidth / (float) outputHeight);
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropImageTask task = new CropImageTask(CropImageActivity.this, cropView, outputWidth, outputHeight,
                        getIntent().getStringExtra("output_path"));
                CropImageTask.applyCallback(task, new CropCallbackAdapter(CropImageActivity.this));
                task.executeParallel();
            }
        });
    }

    void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    /** The path the crop was saved to, the cropped bitmap, or null when the save failed. */
    static void handleCropResult(CropImageActivity activity, Object result) {
        AppUtils.dismissDialog(activity, activity.progressDialog);
        if (result instanceof Bitmap) {
            handleCroppedBitmap(activity, (Bitmap) result);
        } else if (result instanceof String) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("output_path", (String) result));
            activity.finish();
        } else {
            AppUtils.showToast(activity, R.string.save_failed, Toast.LENGTH_LONG);
        }
    }

    static void handleCroppedBitmap(CropImageActivity activity, Bitmap bitmap) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        activity.finish();
    }
}
