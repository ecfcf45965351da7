/*
 * Pairs a neighboring photo with the x and y distance it is pushed during a repel animation.
 */
package com.garviria.android.piccollage.view.animation;

import com.garviria.android.piccollage.view.PhotoItem;

class NeighborOffset {
	public PhotoItem photo;
	public float dx;
	public float dy;

	public NeighborOffset (final PhotoItem photo, final float dx, final float dy) {
		this.photo = photo;
		this.dx = dx;
		this.dy = dy;
	}
}
