/*
 * Counts down ten seconds in one-second ticks while the skin's inactivity alert is shown,
 * rewriting the alert text with the seconds left on each tick, and asks the skin to dismiss the
 * alert when the count ends.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.internal.Util;

import java.util.concurrent.TimeUnit;

class InactivityCountdownTimer extends CountDownTimer {

    private final RTILabPlayerSkinView skinView;

    InactivityCountdownTimer(@NonNull RTILabPlayerSkinView skinView) {
        super(10000L, 1000L);
        this.skinView = skinView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        InactivityAlertView alertView = skinView.inactivityAlert;
        // toSeconds truncates, so a tick arriving at 9999 ms shows 9 rather than 10.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        String template = alertView.getContext().getString(R.string.key_viewing_will_stop);
        String text = Util.format(template, new Object[]{seconds});
        alertView.alertText.setText(text);
    }

    @Override
    public void onFinish() {
        skinView.dismissInactivityAlert();
    }
}
