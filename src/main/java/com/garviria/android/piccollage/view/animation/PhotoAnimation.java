/*
 * Base for timed photo animations. onTick turns the remaining milliseconds into progress from 0 to
 * 1, hands it to onProgress, and asks the view to redraw. Animations on the same photo share one
 * queue in a map held by the view. Only the queue head runs; later ones enqueue and pause on their
 * first tick. Each finishing animation pops itself and starts the next. Easing helpers for
 * subclasses live here too.
 */
package com.garviria.android.piccollage.view.animation;

import android.view.View;

import com.garviria.android.piccollage.view.PhotoItem;
import com.garviria.android.piccollage.view.PhotoProtoView;
import com.garviria.android.util.PausableTimer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class PhotoAnimation extends PausableTimer {
	protected PhotoItem photo;
	protected View view;
	protected long durationMs;

	/**
	 * Stays true until the first tick on which this animation is at the head of its queue.
	 */
	private boolean pendingStart = true;

	public abstract void onProgress(float progress);

	protected PhotoAnimation(final PhotoItem photo, final View view, final long durationMs) { 
		super(durationMs, 33);		
		
		this.photo = photo;
		this.view = view;
		this.durationMs = durationMs;
		this.pendingStart = true;
	}

	public static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}
	public static float easedLerp(float a, float b, float t) {
		return a + (b - a) * easeInOut(t);
	}
	// cubic ease-in-out
	public static float easeInOut(float t) {
		// Example: t 0.25 gives x 0.5 and 0.0625; t 0.5 gives 0.5; t 0.75 gives y -0.5 and (-0.125
		// + 2) / 2 = 0.9375.
		float x = t * 2;
		if (x <= 1) {
			return x * (x * x) / 2;
		}
		float y = x - 2;
		return (y * (y * y) + 2) / 2;
	}

	@Override
	public synchronized boolean onTick(long msUntilFinished) {

		if (pendingStart) {

			// Holding the shared map's lock around getQueue keeps its check-then-put from racing
			// with another animation on the same photo.
			synchronized (PhotoProtoView.getAnimationQueues()) {

				Queue<PhotoAnimation> animations = getQueue();

				synchronized (animations) {

					if (!animations.contains(this)) {
						// add ourselves to the queue.
						animations.add(this);
					}

					// wait until earlier animations on this photo are done
					if (animations.peek() != this) {
						// A paused animation is resumed by start() from advanceQueue once those
						// ahead of it finish.
						if (!isPaused()) { pause(); }
						return false;
					}
				}
				// Marks the photo busy until advanceQueue clears it.
				photo.setBusy(true);
				pendingStart = false;
			}
			this.ensureCountDown();
		}

		// Example: 400 ms with 100 ms left gives 0.75.
		final float progress = (durationMs - msUntilFinished) / ((float) durationMs);

		onProgress(progress);
		view.postInvalidate();
		return true;
	}

	public void ensureCountDown() {
	}

	/**
	 * Removes this animation and pending fit animations from the head of the queue,
	 * then starts the next one or notifies the view.
	 */
	protected void advanceQueue() {
		photo.setBusy(false);
		final Queue<PhotoAnimation> animations = getQueue();
		synchronized (animations) {

			// Pops this animation and any fit animations that then reach the head, so those fits
			// are discarded unplayed.
			while (animations.peek() == this
					|| animations.peek() instanceof FitToCanvasAnimation) {
				animations.poll();
			}
			
			// When the queue is empty, a PhotoProtoView is told the photo's animations are done,
			// unless the finishing animation is itself a fit.
			if (animations.peek() != null) {
				animations.peek().start();
			}
			else if (view instanceof PhotoProtoView && !(this instanceof FitToCanvasAnimation)) {
				((PhotoProtoView)view).onAnimationFinished(photo, false);
			}
		}
	}
	
	private Queue<PhotoAnimation> getQueue() {
		
		// Creates the photo's queue on first use; the shared map is keyed by photo.
		Queue<PhotoAnimation> animations = PhotoProtoView.getAnimationQueues().get(photo);
		
		if (animations == null) {
			
			animations = new ConcurrentLinkedQueue<PhotoAnimation>();
			
			PhotoProtoView.getAnimationQueues().put(photo,animations);
		}
		
		return animations;
	}

	@Override
	public synchronized void onFinish() {
		this.advanceQueue();
		// The temporary transform is cleared only after the queue has moved on.
		photo.applyTransform(null, null);
		view.postInvalidate();
	}
}
