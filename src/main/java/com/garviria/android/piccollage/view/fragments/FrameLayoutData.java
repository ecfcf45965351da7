/*
 * Holds a frame layout as parallel arrays with one slot per cell. A cell's id, position, size,
 * rotation and z-order all share the same index. The constructor sizes every array to count and
 * leaves title and ratio unset; Serializable lets the object be stored in bundles or intents.
 */
package com.garviria.android.piccollage.view.fragments;

import java.io.Serializable;

public class FrameLayoutData implements Serializable {
    private int count;
    public long[] ids;
    public float[] rotations;
    public String title;
    public float ratio;
    public float[] xs;
    public float[] ys;
    public float[] widths;
    public float[] heights;
    public int[] zOrders;

    /**
     * A count of zero gives empty arrays; a negative count throws NegativeArraySizeException.
     */
    public FrameLayoutData(int count) {
        this.count = count;
        this.ids = new long[count];
        this.xs = new float[count];
        this.ys = new float[count];
        this.widths = new float[count];
        this.heights = new float[count];
        this.rotations = new float[count];
        this.zOrders = new int[count];
    }

    public int getCount() {
        return this.count;
    }
}
