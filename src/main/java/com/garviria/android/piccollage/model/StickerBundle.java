package com.garviria.android.piccollage.model;

import java.io.Serializable;

/**
 * A bundle of stickers, shown as one page of the stickers screen.
 */
public abstract class StickerBundle implements Serializable {
    public abstract String getBundleId();
}
