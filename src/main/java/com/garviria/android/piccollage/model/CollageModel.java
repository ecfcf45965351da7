/*
 * Frames are built either from the bundled frames.json asset or from the editor's layout data, and
 * each keeps its slots as ItemModel fractions of the canvas. loadFrames and fromFrameData create
 * instances. toFrameData, getThumbnail and findModel all read the same items list, and getModels
 * hands that list out directly. Whatever callers do to the list therefore shows up in every later
 * thumbnail or layout.
 */
package com.garviria.android.piccollage.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garviria.android.piccollage.view.fragments.FrameLayoutData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A frame: the slots that the collage's photos are placed in. The frames to choose from are in
 * the assets' frames.json.
 */
public class CollageModel {
    /**
     * Slots in the order they were read; toFrameData uses each slot's index here as its z-order.
     */
    private final List<ItemModel> items = new ArrayList<>();
    private String title;

    /**
     * Parses every frame of the asset into a new model, with each slot an array of x, y, width and
     * height as fractions. A read or parse error becomes an IllegalStateException, so nothing is
     * returned from a bad asset.
     */
    public static ArrayList<CollageModel> loadFrames(Context context) {
        ArrayList<CollageModel> frames = new ArrayList<>();
        try (InputStream in = context.getAssets().open("frames.json")) {
            JSONArray list = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject frame = list.getJSONObject(i);
                CollageModel model = new CollageModel();
                model.title = frame.getString("title");
                JSONArray slots = frame.getJSONArray("slots");
                for (int j = 0; j < slots.length(); j++) {
                    JSONArray slot = slots.getJSONArray(j);
                    // The slot's index becomes its id and its rotation is 0; for example [0, 0.5,
                    // 0.5, 0.5] at index 1 gives slot 1, the bottom-left quarter.
                    model.items.add(new ItemModel(j, (float) slot.getDouble(0), (float) slot.getDouble(1),
                            (float) slot.getDouble(2), (float) slot.getDouble(3), 0));
                }
                frames.add(model);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("frames.json", e);
        }
        return frames;
    }

    /** The slots of a frame's layout data; no data gives no slots. */
    public static CollageModel fromFrameData(FrameLayoutData data) {
        CollageModel model = new CollageModel();
        // Null data gives an empty model whose title is null, not an exception.
        if (data == null) return model;
        model.title = data.title;
        for (int i = 0; i < data.getCount(); i++) {
            // Every array of the data is read up to getCount, so each must hold at least that many
            // entries; ids are cast to int.
            model.items.add(new ItemModel((int) data.ids[i], data.xs[i], data.ys[i], data.widths[i], data.heights[i], data.rotations[i]));
        }
        return model;
    }

    /** The frame's layout, each slot shrunk by the margin (a fraction of the canvas) on every side. */
    public FrameLayoutData toFrameData(float margin) {
        FrameLayoutData data = new FrameLayoutData(items.size());
        data.title = title;
        data.ratio = 1;
        for (int i = 0; i < items.size(); i++) {
            // A 1 by 1 canvas keeps the bounds as fractions, and inCanvas true leaves them
            // unmapped.
            RectF bounds = items.get(i).getBounds(1, 1, null, true);
            data.ids[i] = items.get(i).getId();
            // With margin 0.02, a slot at 0, 0 sized 0.5 by 0.5 becomes x 0.02 and width 0.46.
            data.xs[i] = bounds.left + margin;
            data.ys[i] = bounds.top + margin;
            data.widths[i] = bounds.width() - 2 * margin;
            data.heights[i] = bounds.height() - 2 * margin;
            data.zOrders[i] = i;
        }
        return data;
    }

    /** The frame drawn small: its slots on white. */
    public Bitmap getThumbnail(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        for (ItemModel item : items) {
            // Fractions are scaled to pixels: width 100 turns slot 0, 0, 0.5, 0.5 into 0, 0, 50,
            // 50, and the inset makes it 2, 2, 48, 48, leaving gaps between neighbouring slots.
            RectF bounds = item.getBounds(width, height, null, true);
            bounds.inset(2, 2);
            canvas.drawRect(bounds, paint);
        }
        return bitmap;
    }

    /** The option for no frame: a plain light square. */
    public static Bitmap createPlaceholderBitmap(Context context, int width, int height) {
        // The result is just a light gray bitmap of the asked size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        return bitmap;
    }

    public List<ItemModel> getModels() {
        return items;
    }

    /** The slot of a group id, or null. */
    public ItemModel findModel(int groupId) {
        // Linear search, where the first slot with the id wins; ids from loadFrames are unique
        // within a frame because they are slot indexes.
        for (ItemModel item : items) {
            if (item.getId() == groupId) return item;
        }
        return null;
    }
}
