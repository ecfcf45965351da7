/*
 * Plain holder for a fit's start and end rotation in degrees, start and end scale, and shift.
 */
package com.garviria.android.piccollage.view.animation;

public class FitTransform {
	public float startRotation;
	public float endRotation;
	public float startScale;
	public float endScale;
	public float translateX;
	public float translateY;
}
