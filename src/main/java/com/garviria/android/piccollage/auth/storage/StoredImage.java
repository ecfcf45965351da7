package com.garviria.android.piccollage.auth.storage;

import java.io.File;

/**
 * A place an exported image is written to.
 */
public class StoredImage {
    private final File file;

    public StoredImage(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
