package com.garviria.android.util;

import android.os.Handler;
import android.os.SystemClock;

/**
 * This is an reliable interval timer.
 * It will guarantee the tick interval is fixed even when the timer is excuting.
 *
 */
public abstract class IntervalTimer {
    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done
     *                          and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public IntervalTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    boolean cancelled = false;
    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        // Message code 1 is the only one the tick handler uses.
        this.handler.removeMessages(1);
        this.cancelled = true;
    }

    /**
     * Start the countdown.
     */
    public final synchronized IntervalTimer start() {
        // A non-positive duration finishes at once, on the caller's thread.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            // The end time is fixed here, so ticks count down against the clock, not the number of
            // ticks.
            stopTime = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
            // Cleared after the first message is queued; handling runs on the handler's thread.
            this.cancelled = false;
        }
        return this;
    }


    private final long millisInFuture;

    final long countDownInterval;

    /**
     * Created on the constructing thread, so that thread needs a Looper.
     */
    private Handler handler = new TickHandler(this);

    long stopTime;
}
