package it.mediaset.lab.player.kit;

import android.annotation.SuppressLint;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.RxAllActivityLifecycle;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import java.util.Collection;
import java.util.Objects;

/**
 * As a Function this wires the loaded IMA ads manager and returns the slot counts. As a Consumer
 * it only refreshes the cue points.
 */
public final class IMAAdsManagerInitializer implements Function, Consumer {
    public final IMAManager manager;
    public final PlayRequest request;

    public IMAAdsManagerInitializer(IMAManager manager, PlayRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @SuppressLint("CheckResult")
    @Override
    public Object apply(Object obj) {
        final AdRequestResult result = (AdRequestResult) obj;

        // The cast assumes the request result came from IMA.
        manager.adsManager = ((IMARequestResult) result).adsManager;

        // The IMA SDK Manager is ready for being used: set cue points
        manager.updateCuePoints(request);

        // Pause or resume the ads following the app's foreground state.
        manager.adBreakSubscription =
                RxAllActivityLifecycle
                        .getInstance()
                        .foregroundSubject
                        .subscribe(
                                new IMAStateListener(
                                        manager,
                                        1),
                                new AnalyticsCallbacks(14));

        // Create a listener for error events.
        manager.adErrorListener = new IMAManagerErrorListener(manager);

        // Register the error event listener with the AdsManager
        manager.adsManager.addAdErrorListener(manager.adErrorListener);

        // Create an AdEventListener to listen for ad events
        manager.adEventListener = new AdEventHandler(manager);

        // Add listeners to the AdsManager for ad events.
        manager.adsManager.addAdEventListener(manager.adEventListener);
        // set the ad settings, with preloading enabled.
        final AdsRenderingSettings settings =
                ImaSdkFactory.getInstance().createAdsRenderingSettings();

        settings.setEnablePreloading(true);
        // If a timeout has been configured, set it as the video load timeout too.
        if (manager.loadVideoTimeout > 0) {
            settings.setLoadVideoTimeout((int) manager.loadVideoTimeout);
        }

        manager.adsManager.init(settings);

        int pre = 0;
        int post = 0;
        int mid = 0;

        final AdsManager aManager = manager.adsManager;
        if (aManager != null) {
            Collection<Float> cuePoints = aManager.getAdCuePoints();
            // A cue point of 0 counts as a preroll and -1 as a postroll. For cue points 0, 12.5,
            // 30 and -1 the counts are pre 1, mid 2, post 1, total 4.
            for (float time : cuePoints) {
                if (time == 0) {
                    pre++;
                } else if (time == -1) {
                    post++;
                } else {
                    mid++;
                }
            }
        }

        manager.slotsCount = new AutoValue_SlotsCount(pre, mid, post, pre + mid + post);
        // The string result is discarded, so this line has no effect.
        Objects.toString(manager.slotsCount);

        return new AutoValue_LoadAdsResponse(manager.slotsCount, result.payload);
    }

    @Override
    public void accept(Object o) {
        manager.updateCuePoints(request);
    }
}
