/*
 * Pauses or restarts the countdown of an RTILabUICountdownTimer as Boolean foreground values
 * arrive. On true with time left, it cancels any running timer and starts a new
 * ForwardingCountDownTimer from the stored remainingMillis. On false, it cancels and clears the
 * running timer and leaves remainingMillis as it is, ready for the next true.
 */
package it.mediaset.lab.player.kit.internal;

import android.os.CountDownTimer;

import io.reactivex.functions.Consumer;

public final class CountdownResumeConsumer implements Consumer {
  public final RTILabUICountdownTimer timer;

  public CountdownResumeConsumer(RTILabUICountdownTimer timer) {
    this.timer = timer;
  }

  @Override
  public final void accept(Object obj) {
    // Unboxes the emitted value: a null throws NullPointerException and a non-Boolean throws
    // ClassCastException.
    boolean visible = (Boolean) obj;
    RTILabUICountdownTimer timer = this.timer;
    if (visible) {
      // With no time left (zero or below), a true value does nothing, so a countdown that has run
      // out is not started again.
      if (timer.remainingMillis > 0L) {
        CountDownTimer countDownTimer = timer.countDownTimer;
        if (countDownTimer != null) {
          // The old timer is cancelled before the new one is built, so two timers never run at
          // once for the same RTILabUICountdownTimer.
          countDownTimer.cancel();
          timer.countDownTimer = null;
        }
        // Restart from the time that was left when the app went to background
        long remainingMillis = timer.remainingMillis;
        timer.countDownTimer = new ForwardingCountDownTimer(timer, remainingMillis, timer.tickMillis);
        timer.countDownTimer.start();
        return;
      }
    } else {
      CountDownTimer countDownTimer = timer.countDownTimer;
      if (countDownTimer != null) {
        countDownTimer.cancel();
        // Clearing the field lets a later true value, or stop(), find no timer left to cancel.
        timer.countDownTimer = null;
      }
    }
  }
}
