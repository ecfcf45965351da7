package com.garviria.android.piccollage.model.gson;

/**
 * A photo of a Facebook album: the address of its image.
 */
public class FbPhoto {
    private String source;

    public String getSource() {
        return source;
    }
}
