package com.garviria.android.piccollage.controller;

/**
 * The transform a gesture produces: a position and a scale, each changing only where the target
 * allows it, the scale kept within the target's limit {min, max}.
 */
public class TransformInput {
    private float startX, startY, startScale;
    private boolean moves, scales;
    private float[] limit;
    private float x, y, scale;

    /**
     * The transform a gesture starts from. The rotation and the separate x and y scales are taken
     * as given; only a uniform scale is applied.
     */
    public void setTransform(float x, float y, boolean moves, float scale, boolean rotates,
                             float scaleX, float scaleY, boolean scales, float[] limit) {
        this.startX = this.x = x;
        this.startY = this.y = y;
        this.startScale = this.scale = scale;
        this.moves = moves;
        this.scales = scales;
        this.limit = limit;
    }

    /** Applies the fingers' move and spread since the gesture started. */
    void update(float dx, float dy, float spread) {
        if (moves) {
            x = startX + dx;
            y = startY + dy;
        }
        if (scales) {
            scale = startScale * spread;
            if (limit != null) scale = Math.max(limit[0], Math.min(limit[1], scale));
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }
}
