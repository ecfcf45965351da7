package com.garviria.android.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TickHandler extends Handler {

    final IntervalTimer timer;

    TickHandler(IntervalTimer timer) {
        this.timer=timer;
    }

    @Override
    public void handleMessage(Message msg) {

        // Holds the timer's lock, the same one start uses, while reading stopTime.
        synchronized (timer) {
            final long millisLeft = timer.stopTime - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.countDownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += timer.countDownInterval;

                // A cancel from inside onTick stops further ticks.
                if(!timer.cancelled) {
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    }
}
