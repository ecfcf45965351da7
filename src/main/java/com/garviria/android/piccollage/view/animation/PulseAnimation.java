/*
 * Briefly enlarges a photo and shrinks it back over 300 ms. Progress is folded so the scale eases
 * from 1 up to 1.15 at the midpoint and back to 1 at the end.
 */
package com.garviria.android.piccollage.view.animation;

import android.graphics.Matrix;

import com.garviria.android.piccollage.view.PhotoItem;
import com.garviria.android.piccollage.view.PhotoProtoView;

public class PulseAnimation extends PhotoAnimation {

	public PulseAnimation(PhotoItem photo, PhotoProtoView view) {
		super(photo, view, 300);
	}

	@Override
	public void onProgress(float progress) {
		progress = progress <= 0.5f ? (progress / 0.5f) : ((1f - progress) / 0.5f);
		float scale = easedLerp(1, 1.15f, progress);
		Matrix m = new Matrix();
		m.setScale(scale, scale);
		photo.applyTransform(m, null);
		view.postInvalidate();
	}
}
