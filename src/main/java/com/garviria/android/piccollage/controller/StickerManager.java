/*
 * A process-wide singleton for stickers. It reads the bundle catalogue from a raw JSON resource,
 * finds unpacked bundles as folders named by bundle id under the app's files dir, lists the
 * stickers in each, and keeps the user's picks as image subpaths. Methods that touch the picks are
 * synchronized on the one instance, so they can be called from any thread.
 */
package com.garviria.android.piccollage.controller;

import com.garviria.android.piccollage.model.PurchasableStickerBundle;
import com.garviria.android.piccollage.model.StickerBundle;
import com.garviria.android.piccollage.model.gson.Sticker;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The sticker store: the bundles it lists, the ones unpacked on the device, and the stickers
 * picked.
 */
public class StickerManager {
    private static StickerManager instance;
    /**
     * LinkedHashSet keeps the order picks were made and ignores a second pick of the same image.
     */
    private final Set<String> selected = new LinkedHashSet<>();

    /**
     * Lazily creates the one instance; the class lock keeps two threads from each making one.
     */
    public static synchronized StickerManager getInstance() {
        if (instance == null) instance = new StickerManager();
        return instance;
    }

    /** Where bundles are unpacked, a folder each. */
    public File getBundlesDir() {
        File dir = new File(AppUtils.getAppContext().getFilesDir(), "bundles");
        // mkdirs returns false when the folder already exists; the result is not checked, so each
        // call simply makes sure the folder is there.
        dir.mkdirs();
        return dir;
    }

    public List<StickerBundle> getBundles() {
        // The catalogue is parsed anew on every call; the TypeToken carries the generic element
        // type that Gson cannot see through erasure.
        List<PurchasableStickerBundle> bundles = new Gson().fromJson(
                new InputStreamReader(AppUtils.getAppContext().getResources().openRawResource(R.raw.iap_sticker_list)),
                new TypeToken<List<PurchasableStickerBundle>>() {}.getType());
        // Copied into a List<StickerBundle> because a List<PurchasableStickerBundle> cannot be
        // returned as one directly.
        return new ArrayList<StickerBundle>(bundles);
    }

    public boolean isInstalled(StickerBundle bundle) {
        // A bundle counts as installed only when its folder exists as a directory.
        return new File(getBundlesDir(), bundle.getBundleId()).isDirectory();
    }

    /** The stickers of an unpacked bundle: each image with its "_thumb" version. */
    public List<Sticker> getStickers(StickerBundle bundle) {
        List<Sticker> stickers = new ArrayList<>();
        File[] files = new File(getBundlesDir(), bundle.getBundleId()).listFiles();
        // listFiles gives null when the folder is missing or unreadable, which yields an empty
        // list.
        if (files == null) return stickers;
        // Sorting by path makes the order stable, since listFiles guarantees none.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".png") && !name.endsWith("_thumb.png")) {
                // "star.png" gives "star_thumb.png"; the thumbnail path is built, not checked to
                // exist.
                File thumb = new File(file.getParentFile(), name.replace(".png", "_thumb.png"));
                stickers.add(new Sticker(file.getAbsolutePath(), thumb.getAbsolutePath()));
            }
        }
        return stickers;
    }

    public synchronized boolean isSelected(Sticker sticker) {
        return selected.contains(sticker.getImgSubpath());
    }

    public synchronized void select(Sticker sticker) {
        selected.add(sticker.getImgSubpath());
    }

    public synchronized void unselect(Sticker sticker) {
        selected.remove(sticker.getImgSubpath());
    }

    /** The picked stickers' images, in the order picked. */
    public synchronized ArrayList<String> getSelected() {
        // A copy, so callers can keep or change it without touching the live picks.
        return new ArrayList<>(selected);
    }

    public synchronized void clearSelection() {
        selected.clear();
    }
}
