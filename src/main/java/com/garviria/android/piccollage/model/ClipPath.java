package com.garviria.android.piccollage.model;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline traced to clip a photo, in the photo's own coordinates at its current scale. The
 * pin marks where the outline starts, the scissors where it ends, turned along its last stretch.
 */
public class ClipPath extends Path {
    /** How near, in pixels, a touch must come to the outline's end to go on with it. */
    static final float HIT_RADIUS = 30;
    private final List<float[]> points = new ArrayList<>();
    private float scale;
    private boolean closed;

    public ClipPath(float scale) {
        this.scale = scale;
    }

    /** Starts the outline anew at the point. */
    @Override
    public void moveTo(float x, float y) {
        points.clear();
        closed = false;
        rebuild();
        points.add(new float[]{x, y});
        super.moveTo(x, y);
    }

    /** Adds a point, drawn as a line from the last one, or alone when not joined. */
    public void addPoint(float x, float y, boolean joined) {
        if (points.isEmpty() || !joined) {
            moveTo(x, y);
            return;
        }
        points.add(new float[]{x, y});
        if (closed) {
            closed = false;
            rebuild();
        } else {
            lineTo(x, y);
        }
    }

    /** Closes the outline back to its start. */
    public void commit() {
        if (points.size() > 2 && !closed) {
            close();
            closed = true;
        }
    }

    @Override
    public void reset() {
        super.reset();
        points.clear();
        closed = false;
    }

    public int getPointCount() {
        return points.size();
    }

    /** True when the point is near the outline's end, so a touch there goes on drawing. */
    public boolean hitsPoint(float x, float y) {
        if (points.isEmpty()) return false;
        float[] last = points.get(points.size() - 1);
        return Math.hypot(last[0] - x, last[1] - y) <= HIT_RADIUS;
    }

    /** Rescales the outline from the scale it was drawn at to the photo's new scale. */
    public void applyScale(float newScale) {
        float factor = newScale / scale;
        for (float[] point : points) {
            point[0] *= factor;
            point[1] *= factor;
        }
        scale = newScale;
        rebuild();
    }

    public float[] getPinPoints() {
        return points.isEmpty() ? null : points.get(0).clone();
    }

    public float[] getScissorPoints() {
        return points.isEmpty() ? null : points.get(points.size() - 1).clone();
    }

    /** The direction of the outline's last stretch, in degrees. */
    public float getScissorsAngle() {
        if (points.size() < 2) return 0;
        float[] last = points.get(points.size() - 1), before = points.get(points.size() - 2);
        return (float) Math.toDegrees(Math.atan2(last[1] - before[1], last[0] - before[0]));
    }

    public float[] getXs() {
        float[] xs = new float[points.size()];
        for (int i = 0; i < xs.length; i++) xs[i] = points.get(i)[0];
        return xs;
    }

    public float[] getYs() {
        float[] ys = new float[points.size()];
        for (int i = 0; i < ys.length; i++) ys[i] = points.get(i)[1];
        return ys;
    }

    public void setPoints(float[] xs, float[] ys) {
        reset();
        for (int i = 0; i < xs.length; i++) points.add(new float[]{xs[i], ys[i]});
        rebuild();
        commit();
    }

    private void rebuild() {
        super.reset();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) super.moveTo(points.get(i)[0], points.get(i)[1]);
            else lineTo(points.get(i)[0], points.get(i)[1]);
        }
        if (closed) close();
    }
}
