/*
 * Computes and plays a short move that makes a photo cover its group's canvas bounds. fitFor
 * compares the photo with the bounds of the model for its group id. When a corner is uncovered or
 * rotation is to be dropped, it returns a target rotation, scale and shift in a FitTransform. The
 * animation eases over 400 ms, applying an offset from the photo's stored pose. That offset starts
 * as the inverse of the change and shrinks to none, so the stored pose is treated as the end pose.
 */
package com.garviria.android.piccollage.view.animation;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.garviria.android.piccollage.model.ItemModel;
import com.garviria.android.piccollage.view.PhotoItem;
import com.garviria.android.piccollage.view.PhotoProtoView;

public class FitToCanvasAnimation extends PhotoAnimation {

	/**
	 * Returns a transform that changes nothing when the model is missing, or when all four bound
	 * corners already lie inside the photo and rotation is kept.
	 */
	public static FitTransform fitFor(PhotoItem photo, PhotoProtoView view, boolean excludeRotation) {
		FitTransform fit = new FitTransform();
		// always start from the current pose
		fit.translateX = 0;
		fit.translateY = 0;
		fit.startRotation = fit.endRotation = photo.getRotationDegrees();
		fit.startScale = fit.endScale = photo.getScale();

		ItemModel itemModel = view.getModelStore().findModel(photo.getGroupId());
		// nothing to fit to without a model for the group
		if (itemModel != null) {
			RectF bounds = itemModel.getBounds(view.getWidth(), view.getHeight(), view.getCanvasMatrix(), true);

			float boundsWidth  = bounds.right - bounds.left;
			float boundsHeight = bounds.bottom - bounds.top;

			// make sure all grid corners are within the photo frame
			boolean fits = true;
			if (!photo.containsPoint(bounds.left, bounds.top))
				fits = false;
			else if (!photo.containsPoint(bounds.left, bounds.bottom))
				fits = false;
			else if (!photo.containsPoint(bounds.right, bounds.top))
				fits = false;
			else if (!photo.containsPoint(bounds.right, bounds.bottom))
				fits = false;

			// Rotation rounds to the nearest quarter turn: 100 degrees becomes 90, and 44 becomes
			// 0. Scale is the larger of the two ratios needed to cover the bounds plus margin,
			// with width and height swapped at 90 or 270 degrees. Example: bounds 400x300 and base
			// 200x100 at 0 degrees give max(407/200, 307/100) = 3.07.
			if (!fits || excludeRotation) {
				// round the rotation angle to the nearest 90 deg angle
				fit.endRotation = Math.round(photo.getRotationDegrees() / 90.0f) * 90;

				// true when the rounded rotation is 0 or 180 degrees
				boolean inverted = ((Math.abs(fit.endRotation % 360) == 0 || Math.abs(fit.endRotation % 360) == 180));

				// leave 7 pixels of margin around the bounds
				if (inverted)
					fit.endScale = Math.max((boundsWidth + 7) / photo.getBaseWidth(), (boundsHeight + 7) / photo.getBaseHeight());
				else
					fit.endScale = Math.max((boundsWidth + 7) / photo.getBaseHeight(), (boundsHeight + 7) / photo.getBaseWidth());

				// An already larger scale is kept, so the fit only shrinks the photo when rotation
				// is being dropped.
				if (photo.getScale() >= fit.endScale && !excludeRotation)
					fit.endScale = photo.getScale();

				float halfHeight = fit.endScale * photo.getHeight() / 2;
				float halfWidth = fit.endScale * photo.getWidth() / 2;

				// At 0 or 180 degrees the photo's height spans the canvas vertically; at a quarter
				// turn its width does.
				float halfCanvasHeight = inverted ? halfHeight : halfWidth;
				float halfCanvasWidth = inverted ? halfWidth : halfHeight;

				float canvasTop = photo.getCenterY() - halfCanvasHeight;
				float canvasBottom = photo.getCenterY() + halfCanvasHeight;
				float canvasLeft = photo.getCenterX() - halfCanvasWidth;
				float canvasRight = photo.getCenterX() + halfCanvasWidth;

				float leftGap = canvasLeft - bounds.left;
				// A gap above -3 means that photo edge sits inside the bounds or less than 3 px
				// outside them. The shift moves it to 3 px past the bound edge: canvasLeft 10 and
				// bounds.left 0 give leftGap 10 and translateX -13. The right check runs second
				// and overwrites translateX when both apply; bottom likewise overwrites top.
				if (leftGap > -3) fit.translateX = -leftGap - 3;

				float rightGap = bounds.right - canvasRight;
				if (rightGap > -3) fit.translateX = rightGap + 3;

				float topGap = canvasTop - bounds.top;
				if (topGap > -3) fit.translateY = -topGap - 3;

				float bottomGap = bounds.bottom - canvasBottom;
				if (bottomGap > -3) fit.translateY = bottomGap + 3;
			}
		}
		return fit;
	}

	private Matrix matrix;
	private Matrix translateMatrix;
	private FitTransform fit;
	private float rotation;
	private float scale;

	public FitToCanvasAnimation(PhotoItem photo, PhotoProtoView view, FitTransform fit) {
		super(photo, view, 400);

		this.fit = fit;
		// Rotation is kept as the change in degrees and scale as the end-to-start ratio; start 2
		// and end 3 give 1.5.
		rotation = this.fit.endRotation - this.fit.startRotation;
		scale = this.fit.endScale / this.fit.startScale;
	}

	@Override
	public void onProgress(float progress) {
		float adjustedProgress = easeInOut(progress);

		// Matrices are reused across frames and reset rather than allocated on every tick.
		if (matrix == null) matrix = new Matrix();
		else matrix.reset();
		if (translateMatrix == null) translateMatrix = new Matrix();
		else translateMatrix.reset();

		// At progress 0 the photo gets scale 1/scale, rotation -rotation and shift -translate,
		// undoing the change. At progress 1 all three are identity. A ratio of 1.5 starts near
		// 0.667.
		float adjustedScale = lerp(1/scale, 1, adjustedProgress);
		matrix.postScale(adjustedScale, adjustedScale);
		matrix.postRotate(lerp(-rotation, 0, adjustedProgress));

		translateMatrix.postTranslate(lerp(-fit.translateX, 0, adjustedProgress), lerp(-fit.translateY, 0, adjustedProgress));

		photo.applyTransform(matrix, translateMatrix);
	}
}
