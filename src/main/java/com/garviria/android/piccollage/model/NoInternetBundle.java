package com.garviria.android.piccollage.model;

/**
 * The page shown in place of the bundles that cannot be fetched while offline.
 */
public class NoInternetBundle extends StickerBundle {
    @Override
    public String getBundleId() {
        return "no_internet_bundle";
    }
}
