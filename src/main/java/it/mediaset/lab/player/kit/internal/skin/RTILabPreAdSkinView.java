/*
 * Pre-roll ad skin showing a pie progress and an advertisement countdown label, forwarding touch
 * releases on clickSubject. startCountdown sets up an RTILabUICountdownTimer ticking every 100 ms
 * whose ticks drive updateCountdownProgress, which moves the pie and rewrites the label; release
 * stops the timer. The news skin tag selects a separate layout and lets the skin float.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.TextView;

import io.reactivex.subjects.PublishSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.RTILabUICountdownTimer;
import it.mediaset.lab.sdk.internal.Util;

import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabPreAdSkinView extends RTILabPlayerSkinView {

    private static final int ZERO = 0;

    public final PublishSubject<Object> clickSubject = PublishSubject.create();
    public final ProgressPieView progressPie;
    public final TextView countdownText;

    public RTILabUICountdownTimer countdownTimer;
    public long totalDuration;

    public RTILabPreAdSkinView(Activity activity, List disabledFeatureTags, String skinTag) {
        super(0, activity, skinTag, disabledFeatureTags);
        progressPie = findViewById(R.id.pre_ad_progress_pie_view);
        countdownText = findViewById(R.id.pre_ad_text_view);

        // The label's minimum width is measured once from the text formatted with 80, so it keeps
        // at least that width as the shown seconds change.
        if (countdownText != null) {
            int minWidth = (int) PlayerSkinUtils.getTextPaint(countdownText).measureText(Util.format(getContext().getString(R.string.key_advertisement_in), 80));
            countdownText.setMinWidth(minWidth);
        }
    }

    @Override
    public int getLayoutId() {
        return "news".equals(skinTag) ? R.layout.news_pre_ad_skin : R.layout.pre_ad_skin;
    }

    @Override
    public final boolean canFloat() {
        return "news".equals(skinTag);
    }

    @Override
    public final void onTouchRelease() {
        this.clickSubject.onNext(EMPTY_EVENT);
    }

    @Override
    public final void release() {
        super.release();
        // Stopping and clearing the timer makes a later startCountdown build a new one.
        if (countdownTimer != null) {
            countdownTimer.stop();
            countdownTimer = null;
        }
    }

    @Override
    public final void bindViews() {

    }

    public final void startCountdown(long totalMs, long remainingMs) {
        // A new timer is built only when none exists or the total changed; otherwise the existing
        // timer is kept and start is called on it again.
        if (countdownTimer == null || totalMs != totalDuration) {
            totalDuration = totalMs;
            if (progressPie != null) {
                progressPie.setProgress(ZERO);
                // The pie's max is the total in milliseconds, so its progress is elapsed
                // milliseconds.
                progressPie.setMax((int) totalDuration);
            }
            updateCountdownText(totalDuration);
            if (countdownTimer != null) {
                countdownTimer.stop();
                countdownTimer = null;
            }
            countdownTimer = new RTILabUICountdownTimer(remainingMs, 100L, new RTILabUICountdownTimer.Listener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateCountdownProgress(millisUntilFinished);
                }

                @Override
                public void onFinished() {
                    updateCountdownProgress(0L);
                }
            });
        }

        // Example: total 15000 and remaining 9000 set the pie to 6000 of 15000 and the label to 9
        // seconds.
        updateCountdownProgress(remainingMs);
        countdownTimer.start();
    }

    public final void updateCountdownProgress(long millisUntilFinished) {
        // Elapsed time is total minus remaining; onFinished passes 0, which fills the pie.
        int progressMs = (int) (totalDuration - millisUntilFinished);
        if (progressPie != null) {
            progressPie.setProgress(progressMs);
        }
        updateCountdownText(millisUntilFinished);
    }

    public final void updateCountdownText(long millisUntilFinished) {
        if (countdownText != null) {
            // Integer division truncates, so 9999 ms still shows 9.
            countdownText.setText(Util.format(getContext().getString(R.string.key_advertisement_in), millisUntilFinished / 1000L));
        }
    }

}
