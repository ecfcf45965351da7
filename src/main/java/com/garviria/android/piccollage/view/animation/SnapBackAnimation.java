/*
 * Shrinks a photo toward a target rectangle over 500 ms while spinning and fading it, then leaves
 * it there. The constructor marks the photo animating and records the offset from the photo's
 * center to the target point. It also records the scale ratio that fits the photo inside the
 * target size. Each frame first checks whether the photo became fixed; if so, it restores the
 * photo and stops.
 */
package com.garviria.android.piccollage.view.animation;

import android.graphics.Matrix;
import android.view.View;

import com.garviria.android.piccollage.controller.PhotoConstants;
import com.garviria.android.piccollage.view.PhotoItem;

public class SnapBackAnimation extends PhotoAnimation {
	private float endScale;
	private float startX;
	private float startY;

	public SnapBackAnimation(PhotoItem photo, View view, float x, float y, float width, float height) {
		super(photo, view, 500);
		photo.setAnimating(true);
		startX = x - photo.getCenterX();
		startY = y - photo.getCenterY();
		// The ratio is relative to the current scale: fitting 100x50 into 40x40 at scale 2 gives
		// min(0.4, 0.8) / 2 = 0.2.
		endScale  = Math.min(width/photo.getWidth(), height/photo.getHeight()) / photo.getScale();
	}

	// stops the animation and restores the photo when it is fixed; returns true if stopped
	protected boolean abortIfNeeded() {
		if (photo.isFixed()) {
			photo.applyTransform(null, null);
			photo.setAlpha(PhotoConstants.OPAQUE_ALPHA);
			photo.setAnimating(false);
			reset();
			return true;
		}
		return false;
	}

	@Override
	public void onProgress(float progress) {

		if(abortIfNeeded()) return;

		progress = easeInOut(progress);

		Matrix matrix = new Matrix();
		Matrix translateMatrix = new Matrix();
		float scale = lerp(1, endScale, progress);
		matrix.postScale(scale, scale);
		// 900 degrees is two and a half turns, so the last frame ends upside down, matching the
		// 180 set in onFinish.
		matrix.postRotate(lerp(0, 900, progress));
		translateMatrix.postTranslate(lerp(0, startX, progress), lerp(0, startY, progress));
		// Alpha eases from fully opaque down to 150.
		photo.setAlpha((int)lerp(PhotoConstants.OPAQUE_ALPHA, 150, progress));
		photo.applyTransform(matrix, translateMatrix);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// super.onFinish has already advanced the queue and cleared the transform, so the end pose
		// is written again unless the photo became fixed.
		if (!abortIfNeeded()) {
			Matrix matrix = new Matrix();
			Matrix translateMatrix = new Matrix();

			matrix.postScale(endScale, endScale);
			matrix.postRotate(180);
			translateMatrix.postTranslate(startX, startY);

			photo.applyTransform(matrix, translateMatrix);
			photo.setAlpha(150);
			photo.setAnimating(false);
		}
		// The highlight is cleared whether or not the animation was aborted.
		photo.setHighlighted(false);
	}
}
