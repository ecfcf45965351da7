package com.garviria.android.util;

/**
 * Pausable Timer
 */
public abstract class PausableTimer {
    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     * @return whether the value of remaining time should change
     */
    public abstract boolean onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * @param duration The number of millis in the future from the call
     *                 to {@link #start()} until the countdown is done
     *                 and {@link #onFinish()} is called.
     * @param interval The interval along the way to receive
     *                 {@link #onTick(long)} callbacks.
     */
    public PausableTimer(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
        // Remaining starts at the whole duration and shrinks as onTick accepts updates.
        this.remaining = this.duration;
    }

    private long duration = 0;
    private long interval = 0;
    long remaining = 0;

    /**
     * Starts paused so the first start call runs the countdown.
     */
    boolean paused = true;

    private IntervalTimer countDown = null;

    private void ensureCountDown() {
        if (countDown == null) {
            // Built with the remaining time at that moment; pause and reset drop it, so a resume
            // counts down only what is left.
            countDown = new PausableTickTimer(this, remaining, interval);
        }
    }

    /**
     * Cancel the countdown.
     */
    public final void reset() {
        if (countDown != null) {
            countDown.cancel();
        }
        // Back to the whole duration and paused, so start runs it again.
        countDown = null;
        this.paused = true;
        this.remaining = this.duration;
    }

    /**
     * Start the countdown.
     */
    public final synchronized PausableTimer start() {
        if (paused) {
            this.ensureCountDown();
            countDown.start();
            paused = false;
        }
        return this;
    }

    public void pause() {
        if (paused) {
            throw new IllegalStateException("The timer has already been paused");
        }
        this.countDown.cancel();
        countDown = null;
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }
}
