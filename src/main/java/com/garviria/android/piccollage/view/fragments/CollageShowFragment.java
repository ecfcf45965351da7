/*
 * Shows one collage from its JSON argument in stages. A Bolts chain loads the thumbnail in the
 * background, puts it on screen on the UI thread, loads the original bitmap in the background,
 * shows that, then calls refresh to load the page; both display steps share one Capture flag.
 * Bitmaps handed to recycle are freed in onDestroyView after the image views let go of them.
 */
package com.garviria.android.piccollage.view.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragment;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.picsearch.google.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import bolts.Capture;
import bolts.Task;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One collage (the "collage_json" argument): its thumbnail, then its original image, then its page
 * in a web view where a tap on the image is a photo tap.
 */
public class CollageShowFragment extends SherlockFragment {
    WebPhoto webPhoto;
    WebView webView;
    ImageView imageView;
    ImageView thumbnailView;
    View progressView;
    GestureDetector gestureDetector;
    View.OnTouchListener touchListener;
    /**
     * Read once in onCreateView, when it is given to the attacher; set it with setPhotoTapListener
     * before the view is created for it to take effect.
     */
    PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    PhotoViewAttacher attacher;
    /**
     * Filled by recycle and emptied in onDestroyView.
     */
    private final List<Bitmap> shownBitmaps = new ArrayList<>();

    public static CollageShowFragment newInstance(String collageJson, int index) {
        CollageShowFragment fragment = new CollageShowFragment();
        Bundle args = new Bundle();
        args.putString("collage_json", collageJson);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collage, container, false);
        webPhoto = new Gson().fromJson(getArguments().getString("collage_json"), WebPhoto.class);
        int index = getArguments().getInt("index");
        webView = (WebView) view.findViewById(R.id.collage_web);
        imageView = (ImageView) view.findViewById(R.id.collage_image);
        thumbnailView = (ImageView) view.findViewById(R.id.collage_thumbnail);
        progressView = view.findViewById(R.id.collage_progress);
        webView.setWebViewClient(new CollagePageClient(this));
        gestureDetector = new GestureDetector(getActivity(), new ImageTapGestureListener(this));
        touchListener = new CollageTouchListener(this);
        attacher = new PhotoViewAttacher(imageView);
        attacher.setOnPhotoTapListener(photoTapListener);

        // Starts false and is shared by both display steps of the chain.
        Capture<Boolean> loaded = new Capture<>(false);
        // continueWith runs each step even when the one before failed, so every step is reached;
        // each runs on the executor passed with it.
        Task.callInBackground(new ThumbnailLoadCallable(this, index))
                .continueWith(new ThumbnailApplyContinuation(this, loaded), Task.UI_THREAD_EXECUTOR)
                .continueWith(new OriginalBitmapContinuation(this, index), Task.BACKGROUND_EXECUTOR)
                .continueWith(new BitmapApplyContinuation(this, loaded), Task.UI_THREAD_EXECUTOR)
                .continueWith(new RefreshContinuation(this), Task.UI_THREAD_EXECUTOR);
        return view;
    }

    /**
     * Keeps a bitmap that a view shows, to be freed with the views.
     */
    void recycle(Bitmap bitmap) {
        shownBitmaps.add(bitmap);
    }

    /**
     * Shows the collage's page, its original image.
     */
    void refresh() {
        String image = webPhoto.getOriginalImageUrl();
        // The image URL is also the base URL; the page has no margin and stretches the image to
        // the view's width.
        webView.loadDataWithBaseURL(image, "<html><body style=\"margin:0\"><img src=\"" + image
                + "\" style=\"width:100%\"/></body></html>", "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        // Drawables are cleared first so neither view draws a bitmap after it has been recycled.
        imageView.setImageDrawable(null);
        thumbnailView.setImageDrawable(null);
        for (Bitmap bitmap : shownBitmaps) bitmap.recycle();
        shownBitmaps.clear();
        super.onDestroyView();
    }
}
