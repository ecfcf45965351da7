package com.garviria.android.piccollage.view.animation;

import android.graphics.Matrix;

import com.garviria.android.piccollage.view.PhotoItem;
import com.garviria.android.piccollage.view.PhotoProtoView;

import java.util.ArrayList;

/**
 * Briefly shrinks the target photo while pushing overlapping neighbors away, then reverses both
 * over the second half.
 */
public class NeighborRepelAnimation extends PhotoAnimation {

	private ArrayList<NeighborOffset> neighbors;

	public NeighborRepelAnimation(PhotoItem photo, PhotoProtoView view) {
		super(photo, view, 500);

		this.photo = photo;
		this.view  = view;

		neighbors = new ArrayList<NeighborOffset>();

		// A neighbor qualifies when its distance to the target is under 10, so gap is negative and
		// the push moves it away.
		for (PhotoItem other : view.getItems()) {
			// neighbors are items within 10 px from the target!
			float gap = this.photo.distanceTo(other) - 10;
			// ignore neighbors not in the same group (-1 means no group)
			if (other != this.photo
			&&	gap < 0
			&&	(other.getGroupId() == this.photo.getGroupId()
				|| other.getGroupId() == -1)) {
				// calculate which direction the neighbor needs to move
				float angle = (float)Math.atan2(this.photo.getCenterY() - other.getCenterY(), this.photo.getCenterX() - other.getCenterX()) - other.getRotationRadians();
				// no usable direction, so push it in a random one.
				if (Float.isNaN(angle))
					angle = (float)(Math.random() * Math.PI * 2);
				// split the gap along the direction, in the neighbor's own scale.

				float dx = (float)Math.cos(angle) * gap / other.getScale();
				// Dividing by the neighbor's scale keeps the on-screen push the same size at any
				// zoom; a gap of -6 at scale 2 gives a local offset of 3.
				float dy = (float)Math.sin(angle) * gap / other.getScale();

				neighbors.add(new NeighborOffset(other, dx, dy));
			}
		}
	}

	/**
	 * Scales the target from 1 down to 0.7 at full progress, so it reaches 0.7 at the midpoint of
	 * the animation.
	 */
	private void applyScale(float progress) {
		float scale = lerp(1, 0.7f, progress);
		Matrix m = new Matrix();
		m.setScale(scale, scale);
		photo.applyTransform(m, null);
	}

	private void applyOffsets(float progress) {
		for (NeighborOffset neighbor : neighbors) {
			float dx = lerp(0, neighbor.dx, progress);
			float dy = lerp(0, neighbor.dy, progress);

			Matrix translateMatrix = new Matrix();
			translateMatrix.setTranslate(dx, dy);
			neighbor.photo.applyTransform(translateMatrix, null);
		}
	}

	@Override
	public void onProgress(float progress) {
		// repel for half of the duration. then attract for the other half.
		progress = progress <= 0.5f ? (progress / 0.5f) : ((1f - progress) / 0.5f);
		// After folding, progress runs 0 to 1 to 0, so neighbors end back at zero offset.
		float adjustedProgress = easeInOut(progress);
		applyScale(adjustedProgress);
		applyOffsets(adjustedProgress);
	}

	@Override
	public void onFinish() {
		super.onFinish();

		// Clears the neighbors' temporary transforms; the base class clears only the target photo.
		for (NeighborOffset neighbor : neighbors)
			neighbor.photo.applyTransform(null, null);
	}
}
