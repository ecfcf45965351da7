/*
 * Relays a countdown's ticks and finish to its owning pausable timer, using that owner's remaining
 * time and paused flag.
 */
package com.garviria.android.util;

class PausableTickTimer extends IntervalTimer {

    final PausableTimer owner;

    PausableTickTimer(PausableTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only a true return records the time left, which a later countdown built on resume starts
        // from.
        if(owner.onTick(millisUntilFinished)){
            owner.remaining = millisUntilFinished;
        }
    }

    @Override
    public void onFinish() {
        if(!owner.paused){
            owner.onFinish();
        }
    }
}
