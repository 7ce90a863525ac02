/*
 * Runs one of two deferred actions, chosen by variant, with receiver and payload cast to the types
 * that variant needs. Variant 0 is what ContinueWatchOperator2 attaches after a continue-watch
 * save completes: while the manager is paused, it fires an HTTP request to the info's channel URL
 * on the io scheduler. Any other variant builds an analytics event from a builder and hands it to
 * the player view's tracker.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.functions.Action;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.player.kit.internal.analytics.AnalyticsEventWrapper;
import it.mediaset.lab.sdk.SdkUtils;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class ActionRunner implements Action {
    /**
     * Picks the branch in run: 0 sends the continue-watch request, and any other value tracks
     * analytics.
     */
    public final int variant;
    public final Object receiver;
    public final Object payload;

    public ActionRunner(int variant, Object receiver, Object payload) {
        this.variant = variant;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.variant) {
            case 0: {
                ContinueWatchManager continueWatchManager = (ContinueWatchManager) this.receiver;
                ContinueWatchManager.ContinueWatchInfo info = (ContinueWatchManager.ContinueWatchInfo) this.payload;
                String channel = info.getChannel();
                // Nothing is sent unless the manager's paused flag is set and the channel is
                // non-empty. HttpUrl.parse returns null for a string it cannot parse, and that
                // case also skips the request.
                if (continueWatchManager.paused && !TextUtils.isEmpty(channel)) {
                    HttpUrl parse = HttpUrl.parse(channel);
                    if (parse != null) {
                        Request request = new Request.Builder().url(parse).build();
                        SingleCreate create = SdkUtils.executeAsync(continueWatchManager.httpClient, request);
                        // SingleDoFinally runs CleanupAction once the request single ends, whether
                        // it succeeds, fails or is disposed. The result and any error go to the
                        // two callbacks passed to subscribe.
                        new SingleDoFinally<>(create, new CleanupAction(continueWatchManager, 0)).subscribeOn(Schedulers.io())
                                .subscribe(new AdFlowStep(4), new AnalyticsCallbacks(14));
                    }
                }
                return;
            }
            // Every variant other than 0 lands here, so receiver must be a PlayerView and payload
            // an AnalyticsEventWrapper.Builder, or the casts throw ClassCastException.
            default: {
                PlayerView playerView = (PlayerView) this.receiver;
                AnalyticsEventWrapper.Builder builder = (AnalyticsEventWrapper.Builder) this.payload;
                playerView.analyticsTracker.trackEvent(new AnalyticsEventWrapper(builder));
                return;
            }
        }
    }
}
