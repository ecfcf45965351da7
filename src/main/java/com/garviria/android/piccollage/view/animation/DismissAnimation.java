/*
 * Plays the snap-back animation in reverse, returning a photo from its shrunken, spun, faded pose
 * to its normal one. It stops early when the photo is not fixed.
 */
package com.garviria.android.piccollage.view.animation;

import android.view.View;

import com.garviria.android.piccollage.controller.PhotoConstants;
import com.garviria.android.piccollage.view.PhotoItem;

public class DismissAnimation extends SnapBackAnimation {

	public DismissAnimation(PhotoItem photo, View view, float x, float y, float width, float height) {
		super(photo, view, x, y, width, height);
	}
	
	@Override
	protected boolean abortIfNeeded() {
		if (!photo.isFixed()) {
			photo.setAnimating(false);
			reset();
			return true;
		}
		return false;
	}
	@Override
	public void onProgress(float progress) {
		// Feeding 1 - progress replays the parent's path backwards: at progress 0 the photo sits
		// at the parent's end pose.
		super.onProgress(1-progress);
	}
	@Override
	public void onFinish() {
	
		// Unlike the parent, finishing clears the transform, commits the photo and restores full
		// opacity.
		advanceQueue();
		photo.applyTransform(null, null);	
		photo.commit();
		photo.setAlpha(PhotoConstants.OPAQUE_ALPHA);
		view.postInvalidate();
		photo.setAnimating(false);
	}
}
