/*
 * Drives the restart skin: a restart-end overlay whose five-second countdown fills a circular
 * progress view, plus a dismissible call-to-action tooltip. The countdown finishing and the
 * "backToLive" action both push the same EMPTY_EVENT into eventSubject. showTooltip builds the
 * tooltip and signals SHOW and REMOVE on the helper's events subject; tooltipEvents hands out a
 * filtered, mapped view of that stream. While a tooltip is visible, canAutoHide is true, which
 * changes how restartTicker and setFullscreen behave.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabImageButton;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabRestartSkinView extends RTILabPlayerSkinView implements TooltipWithCtaViewHolder {

    /**
     * Fullscreen state captured each time a tooltip is shown.
     */
    public boolean wasFullscreen;
    /**
     * Subscription to the current tooltip's events; each showTooltip call disposes it before
     * replacing it.
     */
    public Disposable ctaSubscription;
    public final CircularProgressView progressView;
    public static final int INITIAL_VALUE = 0;
    public final TooltipWithCtaViewHelper tooltipHelper;
    /**
     * Carries EMPTY_EVENT only, so subscribers cannot tell the countdown end from a back-to-live
     * tap by its value.
     */
    public final PublishSubject<Object> eventSubject = PublishSubject.create();

    public RTILabRestartSkinView(Activity context, List disabledControls, String videoQuality, int skinHeight) {
        super(skinHeight, context, videoQuality, disabledControls);
        // Looked up after the superclass constructor returns; every later use checks it for null.
        progressView = findViewById(R.id.restart_progress);
        tooltipHelper = new TooltipWithCtaViewHelper(context);
    }

    @Override
    public final void onElementAction(String tag) {
        // tag must be non-null, since equals is called on it.
        if (tag.equals("backToLive")) {
            // Cancelling the pending countdown keeps its onFinish from emitting a second event
            // after this one.
            if (hideTimer != null) {
                hideTimer.cancel();
            }
            eventSubject.onNext(RTILabPlayerSkinView.EMPTY_EVENT);
            return;
        }
        super.onElementAction(tag);
    }

    @Override
    public final boolean canAutoHide() {
        // True only while a tooltip view exists and is VISIBLE; with no tooltip yet it is false.
        return tooltipHelper.tooltipView != null && tooltipHelper.tooltipView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void showReplay() {
        setRestartVisible(true);
    }

    @Override
    public final void restartTicker() {
        startProgressTicker();
        setRestartVisible(false);
        // The back-to-live button shows only in fullscreen with no visible tooltip.
        setViewVisibleByTag("backToLive", fullscreen && !canAutoHide());
    }

    @Override
    public int getLayoutId() {
        return R.layout.restart_skin;
    }

    @Override
    public final void bindViews() {
        // Each list names the views the superclass toggles for one hide case; here back_to_live is
        // among the fullscreen-off views.
        sliderDraggingViewIds = Collections.singletonList(R.id.controls);
        loadingViewIds = Collections.singletonList(R.id.big_play);

        endWithNextViewIds = Arrays.asList(R.id.slider, R.id.time_container, R.id.volume, R.id.fullscreen, R.id.controls);
        restartEndedViewIds = Arrays.asList(R.id.content_info_view, R.id.action_buttons_container, R.id.slider, R.id.time_container, R.id.volume, R.id.controls);
        ctaViewIds = Arrays.asList(R.id.content_info_view, R.id.action_buttons_container, R.id.slider, R.id.time_container, R.id.volume, R.id.fullscreen, R.id.controls);
        fullscreenOffViewIds = Arrays.asList(R.id.brand, R.id.title, R.id.parental, R.id.share, R.id.back_to_live);
    }

    public final void setRestartVisible(boolean visible) {
        setViewsVisibleFor(RTILabPlayerSkinView.HideEvent.RESTART_ENDED, visible, false);
        View view = findViewById(R.id.restart_end_view);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (visible) {
            // An existing timer is left running, so repeated show calls do not restart the
            // countdown.
            if (hideTimer == null) {
                // Five seconds in one-second ticks: each tick animates progress up by 20 over one
                // second, so about five ticks carry it from 0 to 100.
                hideTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (progressView != null) {
                            float progress = progressView.getProgress();
                            ObjectAnimator animation = ObjectAnimator.ofFloat(progressView, "progress", progress + 20);
                            animation.setDuration(1000);
                            animation.setInterpolator(new LinearInterpolator());
                            animation.start();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (progressView != null) {
                            // Set to 100 outright, since the tick animations may not end exactly
                            // there.
                            progressView.setProgress(100);
                        }
                        eventSubject.onNext(RTILabPlayerSkinView.EMPTY_EVENT);
                    }
                };
                hideTimer.start();
            }
        } else {
            if (progressView != null) {
                // Both the reset and the timer cancel sit inside the progressView check; nulling
                // hideTimer lets the next show build a fresh countdown.
                progressView.setProgress(INITIAL_VALUE);
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
            }
        }
    }

    public final Observable tooltipEvents() {
        // Passes the helper's events through a RestartCtaEventHandler filter and a SkinEventMapper
        // map before handing them out.
        return tooltipHelper.events.filter(new RestartCtaEventHandler()).map(new SkinEventMapper(1));
    }

    public final void showTooltip(String text) {
        TooltipWithCtaViewHelper helper = this.tooltipHelper;
        wasFullscreen = fullscreen;
        helper.owner = this;
        TooltipWithCtaView previousView = helper.tooltipView;
        // An existing tooltip is detached and REMOVE is emitted while the old subscription is
        // still live, so its handler sees it before disposal.
        if (previousView != null) {
            removeView(previousView);
            helper.tooltipView = null;
            helper.events.onNext(CtaEvent.REMOVE);
        }
        // The previous tooltip's REMOVE goes to the previous subscription; any previous
        // subscription held in ctaSubscription is disposed before a new one is assigned.
        if (ctaSubscription != null && !ctaSubscription.isDisposed()) {
            ctaSubscription.dispose();
        }
        // Subscribed before SHOW is emitted at the end; a PublishSubject does not replay, so a
        // later subscriber would miss it.
        ctaSubscription = helper.events.filter(new SkinEventMapper(0)).subscribe(new RestartCtaEventHandler(this), new SkinEventMapper(14));
        View.OnClickListener listener = new ClickActionListener(helper, 0);
        Context context = helper.context;
        TooltipWithCtaView tooltipView = new TooltipWithCtaView(context);
        LayoutInflater.from(context).inflate(R.layout.tooltip_view, tooltipView, true);
        tooltipView.setVisibility(View.VISIBLE);

        // Four dp converted to pixels, used for every corner of the text background.
        int radius = PlayerSkinUtils.dpToPx(context, 4.0F);

        RTILabImageButton closeButton = tooltipView.findViewById(R.id.cta_close);
        RTILabTextView ctaText = tooltipView.findViewById(R.id.cta_text);
        ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel().toBuilder();
        shapeBuilder.setAllCorners(CornerFamily.ROUNDED, radius);
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeBuilder.build());
        int color = tooltipView.getResources().getColor(R.color.white_85);
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
        ctaText.setBackground(shapeDrawable);

        // Null or empty text keeps whatever the inflated layout shows; other text is parsed as
        // HTML.
        if (!TextUtils.isEmpty(text)) {
            ctaText.setText(Html.fromHtml(text));
        }
        ctaText.setOnClickListener(listener);
        closeButton.setOnClickListener(listener);
        tooltipView.setOnClickListener(listener);
        helper.tooltipView = tooltipView;
        addView(tooltipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        helper.events.onNext(CtaEvent.SHOW);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // With a tooltip visible only the flag is recorded; the superclass layout change and the
        // watch-later update are skipped.
        if (canAutoHide()) {
            this.fullscreen = fullscreen;
            return;
        }
        super.setFullscreen(fullscreen);
        updateWatchLaterVisibility();
    }
}
