/*
 * Drives the skin shown while an ad plays. It picks its layout from the skin tag, looks up the ad
 * info, ad text and remaining-time views, and runs a one-second countdown that writes "-" plus the
 * formatted remaining time. The countdownTimer field is shared by setupTimer, which stops any
 * running countdown before starting a new one, and by release, which stops it the same way. Ad
 * clicks are published on adClickSubject, and the margins of the fullscreen and ad info views are
 * halved while the skin is shown.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.PlayerKitUtil;
import it.mediaset.lab.player.kit.internal.RTILabUICountdownTimer;

import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabAdSkinView extends RTILabPlayerSkinView {

    public static final int initialPosition = 0;

    public final PublishSubject<Object> adClickSubject = PublishSubject.create();

    public final View adInfoView;
    public final TextView adTextView;
    public final TextView adTimeTextView;
    public RTILabUICountdownTimer countdownTimer;

    public RTILabAdSkinView(Activity activity, List skinElements, String skinTag) {
        super(0, activity, skinTag, skinElements);
        this.adInfoView = findViewById(R.id.ad_info_view);
        this.adTextView = findViewById(R.id.ad_text_view);
        this.adTimeTextView = findViewById(R.id.ad_time_text_view);
        if (adTimeTextView != null) {
            // Setting the minimum width to the measured width of the sample "-00:00" sets a floor,
            // so the field does not get narrower as the digits of a minute:second value change.
            adTimeTextView.setMinWidth((int) PlayerSkinUtils.getTextPaint(adTimeTextView).measureText("-00:00"));
        }
    }

    public static void setupTimerForView(RTILabAdSkinView view, Integer adDuration) {
        view.setupTimer(adDuration);
    }

    // A null duration hides the countdown text.
    private void setupTimer(Integer duration) {
        // Stopping the old subscription and Android timer first means two countdowns never write
        // into the same text view.
        RTILabUICountdownTimer timer = countdownTimer;
        if (timer != null) {
            Disposable disposable = timer.lifecycleSubscription;
            if (disposable != null) {
                disposable.dispose();
                timer.lifecycleSubscription = null;
            }
            CountDownTimer androidTimer = timer.countDownTimer;
            if (androidTimer != null) {
                androidTimer.cancel();
                timer.countDownTimer = null;
            }
            countdownTimer = null;
        }
        if (duration != null) {
            if (adTimeTextView != null) adTimeTextView.setVisibility(View.VISIBLE);
            // The duration arrives in seconds, so 30 becomes 30000 ms.
            long millisInFuture = duration * 1000;
            // The text is written before start is called, and after the view was made visible,
            // because updateTimeText skips hidden views.
            updateTimeText(millisInFuture);
            countdownTimer = new RTILabUICountdownTimer(millisInFuture, 1000L,
                    new RTILabUICountdownTimer.Listener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            updateTimeText(millisUntilFinished);
                        }

                        @Override
                        public void onFinished() {
                            // When the countdown ends, the text shows the formatted value of 0
                            // behind the minus sign.
                            updateTimeText(initialPosition);
                        }
                    });
            countdownTimer.start();
        } else {
            if (adTimeTextView != null) adTimeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Writing only into a visible view means that after a null duration hides the field, no stray
     * tick changes its text.
     */
    public final void updateTimeText(long total) {
        if (adTimeTextView != null && adTimeTextView.getVisibility() == View.VISIBLE) {
            adTimeTextView.setText("-" + PlayerKitUtil.formatTime(total));
        }
    }

    @Override
    public int getLayoutId() {
        // Only the tag "news" selects the news layout; any other tag, null included, gets the
        // default ad layout.
        return "news".equals(skinTag) ? R.layout.news_ad_skin : R.layout.ad_skin;
    }

    @Override
    public final void onVisibilityChanged(boolean skinVisible) {
        // The margin is halved while the skin is shown: a 32 px dimension gives 16 px visible and
        // 32 px hidden.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_xlarge);
        int divisor = skinVisible ? 2 : 1;
        setMargins(findViewById(R.id.fullscreen), null, margin / divisor, null);
        setMargins(adInfoView, margin / divisor, null, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return superOnTouchEvent(ev);
    }

    @Override
    public final void bindViews() {

    }

    @Override
    public final void onElementAction(String action) {
        // Only the exact action "adClick" is consumed here; every other action goes to the parent
        // handler.
        if (action.equals("adClick")) {
            adClickSubject.onNext(EMPTY_EVENT);
        } else {
            super.onElementAction(action);
        }
    }

    @Override
    public final boolean onDimensionRequested(int width, int height) {
        // A zero width returns false before any measuring.
        if (width == 0) return false;
        // A 0 measure spec is UNSPECIFIED, so this measures the natural width of the ad text.
        adTextView.measure(0, 0);
        int minWidth = adTextView.getMeasuredWidth();
        int leftMargin = 0;
        if (adInfoView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            leftMargin = ((ViewGroup.MarginLayoutParams) adInfoView.getLayoutParams())
                    .getMarginStart();
        }
        minWidth += leftMargin;
        // For example, 350 px of text plus a 60 px start margin is 410, which exceeds 40% of a
        // 1000 px width, so the result is true.
        return minWidth > width * 0.4;
    }

    @Override
    public final void release() {
        super.release();
        // Uses the same teardown as setupTimer, so a later setupTimer call finds no countdown left
        // to stop.
        RTILabUICountdownTimer timer = countdownTimer;
        if (timer != null) {
            Disposable disposable = timer.lifecycleSubscription;
            if (disposable != null) {
                disposable.dispose();
                timer.lifecycleSubscription = null;
            }
            CountDownTimer androidTimer = timer.countDownTimer;
            if (androidTimer != null) {
                androidTimer.cancel();
                timer.countDownTimer = null;
            }
            countdownTimer = null;
        }
    }

    @Override
    public final void scheduleAutoHide() {
        // the ad skin is never hidden automatically
        cancelAutoHide();
    }
}
