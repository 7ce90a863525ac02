package it.mediaset.lab.player.kit.internal;

import android.os.CountDownTimer;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.disposables.Disposable;

import it.mediaset.lab.sdk.RxAllActivityLifecycle;

/**
 * Countdown timer that is paused and resumed with the app's foreground state.
 */
public class RTILabUICountdownTimer {

    /**
     * Set to null while the app is in the background. A new instance replaces it on resume.
     */
    public CountDownTimer countDownTimer;
    /**
     * Updated on each tick and set to 0 on finish. It is the point a resume restarts from.
     */
    public long remainingMillis;
    public final long tickMillis;
    public final Listener listener;
    public Disposable lifecycleSubscription;

    public RTILabUICountdownTimer(long durationMillis, long tickMillis, Listener listener) {
        this.listener = listener;
        this.tickMillis = tickMillis;
        // The timer is only created here. Nothing runs until start() is called.
        this.countDownTimer = new ForwardingCountDownTimer(this, durationMillis, tickMillis);
    }

    /**
     * Does nothing if countDownTimer is null, for example after a background pause has cancelled
     * it.
     */
    public final void start() {
        if (countDownTimer != null) {
            countDownTimer.start();
            // The first emission is the current state, only later changes matter
            lifecycleSubscription = RxAllActivityLifecycle.getInstance().foregroundObservable
                    .skip(1L).subscribe(new CountdownResumeConsumer(this), new AnalyticsCallbacks(14));
        }
    }

    /**
     * Stops the countdown: drops the foreground subscription and cancels the timer, so a later
     * start() does nothing.
     */
    public final void stop() {
        Disposable subscription = lifecycleSubscription;
        if (subscription != null) {
            subscription.dispose();
            lifecycleSubscription = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Callbacks run on the thread that CountDownTimer posts to. Each timer calls onFinished at
     * most once.
     */
    public interface Listener {

        void onFinished();

        void onTick(long remaining);

    }

}
