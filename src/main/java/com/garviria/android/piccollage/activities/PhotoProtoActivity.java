package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.amazon.headtracking.HeadTracker;
import com.garviria.android.piccollage.auth.providers.FacebookAuthenticator;
import com.garviria.android.piccollage.model.ClipPath;
import com.garviria.android.piccollage.model.Collage;
import com.garviria.android.piccollage.model.CollageModel;
import com.garviria.android.piccollage.model.ItemModel;
import com.garviria.android.piccollage.model.TextModel;
import com.garviria.android.piccollage.model.ImageException;
import com.garviria.android.piccollage.view.CaptionEditor;
import com.garviria.android.piccollage.view.PhotoItem;
import com.garviria.android.piccollage.view.PhotoProtoView;
import com.garviria.android.piccollage.view.animation.FitToCanvasAnimation;
import com.garviria.android.piccollage.view.animation.FitTransform;
import com.garviria.android.piccollage.view.fragments.ChangeFrameDialogFragment;
import com.garviria.android.piccollage.view.fragments.CollageListener;
import com.garviria.android.piccollage.view.fragments.FrameLayoutData;
import com.garviria.android.piccollage.view.fragments.ShareAction;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * The collage editor. It opens on the photos that the "photos" extra names (files, content or web
 * URIs), or on an echo of a collage (Collage.newIntent), and saves the collage to the gallery and
 * the server.
 */
public class PhotoProtoActivity extends BaseFragmentActivity implements PhotoProtoView.Editor,
        ChangeFrameDialogFragment.FrameListener, CollageListener {
    static final int REQUEST_TEXT = 7;
    static final int REQUEST_WEB_PHOTOS = 8;
    static final int REQUEST_PHOTOS = 9;
    static final int REQUEST_FACEBOOK_LOGIN = 10;
    static final int REQUEST_FACEBOOK_ALBUMS = 11;
    static final int REQUEST_CROP = 12;
    static final int REQUEST_CLIP = 13;
    final Handler handler = new Handler();
    final Runnable deleteHighlightRunnable = new Runnable() {
        @Override
        public void run() {
            deleteButton.setImageResource(R.drawable.bn_editor_del_1);
        }
    };
    CaptionEditor captionEditor;
    ImageButton deleteButton;
    PhotoProtoView photoView;
    Collage collage;
    String memento;
    private PhotoProtoHeadTrackingListener headTrackingListener;
    private boolean changed;
    private boolean deleteHighlighted;
    private String savedMetadata;
    FrameLayoutData currentFrame;
    /** The frame and each photo's pose and slot when the frame dialog opened. */
    FrameLayoutData frameAtDialog;
    Map<PhotoItem, float[]> layoutAtDialog;
    /** The photo that is being cropped or clipped. */
    PhotoItem editedPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        captionEditor = (CaptionEditor) findViewById(R.id.caption_editor);
        deleteButton = (ImageButton) findViewById(R.id.delete_button);
        photoView = (PhotoProtoView) findViewById(R.id.photo_view);
        photoView.setEditor(this);
        photoView.setCollageListener(this);
        headTrackingListener = new PhotoProtoHeadTrackingListener(photoView);
        collage = Collage.fromIntent(getIntent());
        findViewById(R.id.button_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddMenu();
            }
        });
        findViewById(R.id.button_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameAtDialog = currentFrame;
                layoutAtDialog = new HashMap<>();
                for (PhotoItem item : photoView.getItems()) {
                    layoutAtDialog.put(item, new float[]{item.getCenterX(), item.getCenterY(), item.getScale(),
                            item.getRotationDegrees(), item.getGroupId()});
                }
                ChangeFrameDialogFragment.newInstance(currentFrame, photoView.getWidth(), photoView.getHeight())
                        .show(getSupportFragmentManager(), "change_frame");
            }
        });
        findViewById(R.id.button_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Task.callInBackground(new CollageFileCallable(PhotoProtoActivity.this))
                        .onSuccess(new ShareMenuContinuation(PhotoProtoActivity.this), Task.UI_THREAD_EXECUTOR);
            }
        });
        findViewById(R.id.button_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCollage();
            }
        });
        List<String> photos = getIntent().getStringArrayListExtra("photos");
        if (photos != null) {
            for (String photo : photos) loadPhoto(photo, false);
        }
        if (collage.isEcho()) loadPhoto(collage.getEchoImageUrl(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HeadTracker.register(headTrackingListener);
    }

    @Override
    protected void onPause() {
        HeadTracker.unregister(headTrackingListener);
        super.onPause();
    }

    /**
     * Loads a photo in the background and puts it on the canvas; one that cannot be read ends in
     * the memory toast.
     */
    void loadPhoto(final String source, final boolean fixed) {
        Task.callInBackground(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return decode(source);
            }
        }).onSuccess(new Continuation<Bitmap, Void>() {
            @Override
            public Void then(Task<Bitmap> task) {
                photoView.addPhoto(task.getResult(), fixed);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new MemoryLowContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    private Bitmap decode(String source) throws IOException, ImageException {
        Uri uri = Uri.parse(source);
        InputStream in = uri.getScheme() == null ? new java.io.FileInputStream(source)
                : uri.getScheme().startsWith("http") ? new URL(source).openStream()
                : getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new ImageException(new IOException("not an image: " + source));
            return bitmap;
        } catch (OutOfMemoryError e) {
            throw new ImageException(e);
        } finally {
            in.close();
        }
    }

    void saveCollage() {
        final String metadata = getCollageMetadata();
        Task.callInBackground(new SaveBitmapCallable(this)).onSuccess(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {
                savedMetadata = metadata;
                collage.setData(metadata);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(collage.isEcho() ? new SaveCollageContinuation(this)
                : new SaveErrorContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    Bitmap getCollageBitmap() {
        return photoView.renderBitmap();
    }

    /** The caption, and the collage that this one echoes. */
    Map<String, String> getCollageInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("caption", captionEditor.getCaption());
        if (collage.isEcho()) {
            info.put("echo_of", collage.getEchoOf());
            info.put("echo_source", collage.getEchoSource());
        }
        return info;
    }

    /** The photos' layout, as JSON. */
    String getCollageMetadata() {
        try {
            JSONArray items = new JSONArray();
            for (PhotoItem item : photoView.getItems()) {
                items.put(new JSONObject().put("x", item.getCenterX()).put("y", item.getCenterY())
                        .put("scale", item.getScale()).put("rotation", item.getRotationDegrees())
                        .put("width", item.getWidth()).put("height", item.getHeight()));
            }
            return new JSONObject().put("items", items).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The layout as last saved, or the current one before any save. */
    String getSavedMetadata() {
        return savedMetadata != null ? savedMetadata : getCollageMetadata();
    }

    void onCollageSaved() {
        changed = false;
        setResult(Activity.RESULT_OK, new Intent().putExtra("collage", collage));
        AppUtils.showToast(this, R.string.saved_collage, Toast.LENGTH_SHORT);
    }

    void onCollageSaveFailed() {
        AppUtils.showToast(this, R.string.PhotoProtoActivity_error_saving_toast, Toast.LENGTH_LONG);
    }

    void onDialogConfirmed() {
        finish();
    }

    void setDeleteHighlighted(boolean highlighted) {
        deleteHighlighted = highlighted;
        deleteButton.setSelected(highlighted);
    }

    @Override
    public void onDeleteTargetHovered(boolean over) {
        if (over) {
            setDeleteHighlighted(true);
            handler.postDelayed(deleteHighlightRunnable, 100);
        } else {
            handler.post(new ResetImageRunnable(this));
        }
    }

    @Override
    public RectF getDeleteTarget() {
        int[] canvas = new int[2], button = new int[2];
        photoView.getLocationInWindow(canvas);
        deleteButton.getLocationInWindow(button);
        float left = button[0] - canvas[0], top = button[1] - canvas[1];
        return new RectF(left, top, left + deleteButton.getWidth(), top + deleteButton.getHeight());
    }

    @Override
    public void onCollageChanged() {
        changed = true;
    }

    /** What can be added to the collage. */
    void showAddMenu() {
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.text), getString(R.string.stickers), getString(R.string.web_photos),
                                getString(R.string.photos_from_gallery), getString(R.string.title_facebook_albums), getString(R.string.kddi)},
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            startActivityForResult(new Intent(PhotoProtoActivity.this, TextActivity.class), REQUEST_TEXT);
                        } else if (which == 1) {
                            openStickers();
                        } else if (which == 2) {
                            startActivityForResult(new Intent(PhotoProtoActivity.this, WebPhotosActivity.class), REQUEST_WEB_PHOTOS);
                        } else if (which == 3) {
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_PHOTOS);
                        } else if (which == 4) {
                            openFacebookAlbums();
                        } else {
                            startActivity(new Intent(PhotoProtoActivity.this, KddiActivity.class));
                        }
                    }
                })
                .show();
    }

    /** Opens the Facebook albums, after the Facebook login when there is none. */
    void openFacebookAlbums() {
        FacebookAuthenticator facebook = new FacebookAuthenticator();
        if (facebook.isLoggedIn(this)) {
            startActivityForResult(new Intent(this, FbAlbumListActivity.class), REQUEST_FACEBOOK_ALBUMS);
        } else {
            startActivityForResult(facebook.loginIntent(this, "facebook_albums"), REQUEST_FACEBOOK_LOGIN);
        }
    }

    /** A photo held down can be cropped or clipped; either screen gets it as a file. */
    @Override
    public void onPhotoLongPressed(final PhotoItem item) {
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.photo_edit), getString(R.string.photo_clip)},
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editedPhoto = item;
                        Bitmap bitmap = item.getBitmap();
                        File file = new File(getCacheDir(), "edited_photo.png");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } catch (IOException e) {
                            throw new IllegalStateException(e);
                        }
                        Intent intent = new Intent(PhotoProtoActivity.this, which == 0 ? CropImageActivity.class : ClipActivity.class)
                                .putExtra("image", file.getAbsolutePath())
                                .putExtra("output_width", bitmap.getWidth()).putExtra("output_height", bitmap.getHeight());
                        startActivityForResult(intent, which == 0 ? REQUEST_CROP : REQUEST_CLIP);
                    }
                })
                .show();
    }

    /** Keeps only what lies inside the outline, given in the bitmap's pixels; the rest turns transparent. */
    static Bitmap clip(Bitmap bitmap, float[] xs, float[] ys) {
        ClipPath outline = new ClipPath(1);
        outline.setPoints(xs, ys);
        Bitmap clipped = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        canvas.clipPath(outline);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return clipped;
    }

    /** Keeps the collage's layout as the memento, then opens the stickers. */
    void openStickers() {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                memento = getCollageMetadata();
                return null;
            }
        }).continueWith(new StickersNavigationContinuation(this));
    }

    /**
     * A text written, stickers or photos picked, a photo cropped or clipped, or a collage posted from the share menu comes
     * back here; a post ends the editing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 6 || requestCode == REQUEST_WEB_PHOTOS || requestCode == REQUEST_FACEBOOK_ALBUMS) {
            for (String photo : data.getStringArrayListExtra(requestCode == 6 ? "stickers" : "photos")) loadPhoto(photo, false);
            onCollageChanged();
        }
        if (requestCode == REQUEST_FACEBOOK_LOGIN) openFacebookAlbums();
        if (requestCode == REQUEST_PHOTOS) {
            ClipData picked = data.getClipData();
            if (picked == null) loadPhoto(data.getData().toString(), false);
            for (int i = 0; picked != null && i < picked.getItemCount(); i++) loadPhoto(picked.getItemAt(i).getUri().toString(), false);
            onCollageChanged();
        }
        if (requestCode == REQUEST_CROP || requestCode == REQUEST_CLIP) {
            float[] xs = data.getFloatArrayExtra("points_x");
            if (requestCode == REQUEST_CROP) editedPhoto.setBitmap((Bitmap) data.getParcelableExtra("data"));
            else if (xs.length > 2) editedPhoto.setBitmap(clip(editedPhoto.getBitmap(), xs, data.getFloatArrayExtra("points_y")));
            photoView.invalidate();
            onCollageChanged();
        }
        if (requestCode == REQUEST_TEXT) {
            photoView.addPhoto(((TextModel) data.getSerializableExtra("text_model")).toBitmap(this), false);
            onCollageChanged();
        }
        if (requestCode == 30 && data.getSerializableExtra("extra_share_action") == ShareAction.ACTION_POST_TO_PICCOLLAGE) {
            collage.setData(getSavedMetadata());
            setResult(RESULT_OK, new Intent().putExtra("collage", collage));
            finish();
        }
    }

    /**
     * Puts each photo into its slot of the frame (in turn, when there are more photos than slots)
     * and eases it to cover the slot; no frame leaves the photos free. The frame that the frame
     * dialog opened with (as its cancel gives back) brings back the layout from then.
     */
    @Override
    public void setFrame(FrameLayoutData frame) {
        currentFrame = frame;
        CollageModel model = CollageModel.fromFrameData(frame);
        if (layoutAtDialog != null && frame == frameAtDialog) {
            photoView.setModelStore(model);
            for (PhotoItem item : photoView.getItems()) {
                float[] pose = layoutAtDialog.get(item);
                if (pose == null) continue;
                item.setPose(pose[0], pose[1], pose[2], pose[3]);
                item.setGroupId((int) pose[4]);
            }
            photoView.invalidate();
            return;
        }
        List<ItemModel> slots = model.getModels();
        List<PhotoItem> items = photoView.getItems();
        for (int i = 0; i < items.size(); i++) {
            PhotoItem item = items.get(i);
            item.setGroupId(slots.isEmpty() ? -1 : slots.get(i % slots.size()).getId());
        }
        photoView.setModelStore(model);
        for (PhotoItem item : items) {
            ItemModel slot = model.findModel(item.getGroupId());
            if (slot == null) continue;
            RectF bounds = slot.getBounds(photoView.getWidth(), photoView.getHeight(), photoView.getCanvasMatrix(), true);
            item.setPose(bounds.centerX(), bounds.centerY(), item.getScale(), item.getRotationDegrees());
            FitTransform fit = FitToCanvasAnimation.fitFor(item, photoView, true);
            item.setPose(bounds.centerX() + fit.translateX, bounds.centerY() + fit.translateY, fit.endScale, fit.endRotation);
            new FitToCanvasAnimation(item, photoView, fit).start();
        }
        photoView.invalidate();
    }

    @Override
    public void onCollageLoaded(CollageModel model, boolean interactive) {
        if (interactive) onCollageChanged();
    }

    @Override
    public void onScaleChanged(float scale) {
        onCollageChanged();
    }

    /** A frame picked in the frame dialog is shown at once. */
    @Override
    public void onItemSelected(FrameLayoutData layoutData) {
        setFrame(layoutData);
    }

    @Override
    public void onRefresh() {
        photoView.invalidate();
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.discard)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
