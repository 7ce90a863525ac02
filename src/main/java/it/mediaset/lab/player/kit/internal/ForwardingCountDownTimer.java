/*
 * Adapts Android's CountDownTimer to an RTILabUICountdownTimer: on every tick and on finish, it
 * first updates the owner's remainingMillis and then calls the owner's listener.
 */
package it.mediaset.lab.player.kit.internal;

import android.os.CountDownTimer;

/**
 * Forwards timer callbacks and records the time left, so that a pause and resume can continue from
 * it.
 */
class ForwardingCountDownTimer extends CountDownTimer {
    public final RTILabUICountdownTimer timer;

    /**
     * durationMillis is the countdown length and tickMillis the spacing of onTick calls; a new
     * instance built with the stored remainingMillis as its duration continues where the old one
     * stopped.
     */
    public ForwardingCountDownTimer(RTILabUICountdownTimer timer, long durationMillis, long tickMillis) {
        super(durationMillis, tickMillis);
        this.timer = timer;
    }

    @Override
    public final void onFinish() {
        // Zero marks the countdown as done, so a later foreground event does not restart it.
        this.timer.remainingMillis = 0;
        this.timer.listener.onFinished();
    }

    @Override
    public final void onTick(long l) {
        // Stored before notifying, so the listener sees a consistent remainingMillis.
        this.timer.remainingMillis = l;
        this.timer.listener.onTick(l);
    }
}
