/*
 * Builds and sends Google IMA ad requests. The constructor configures a single AdsLoader from IMA
 * settings and the ad display container. requestAds zips user info, player setup and the playing
 * flag through AdUrlBuilder, then passes the result to ResponseParser. Overlay requests go through
 * the deferred overlay type and AdRequestFunction, and midroll requests always fail. clear resets
 * the content progress provider and detaches the loader listeners between requests, while release
 * frees the loader itself.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeDefer;
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;

import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

class IMARequestHandler implements AdRequestHandler {
    public AdsLoadedSuccessListener adsLoadedListener;
    public AdErrorEmitterListener adErrorListener;
    public final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
    public final CustomContentProgressProvider contentProgressProvider;
    public final String adRequestUrl;
    public final long timeoutMs;
    public final String contentId;
    public final Observable playerStateObservable;
    public final MaybeDefer overlayAdTypeMaybe;
    public final Gson gson;
    public final AdsLoader adsLoader;

    public IMARequestHandler(Context ctx, String adRequestUrl, long timeoutMs, String contentId, boolean debug, Locale locale, AdDisplayContainer displayContainer, Observable progressObservable,
                      Observable playerState, MaybeDefer overlayAdTypeMaybe) {
        this.contentProgressProvider = new CustomContentProgressProvider(progressObservable);
        this.adRequestUrl = adRequestUrl;
        this.timeoutMs = timeoutMs;
        this.contentId = contentId;
        this.playerStateObservable = playerState;
        this.overlayAdTypeMaybe = overlayAdTypeMaybe;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoValueAdapterFactory());
        this.gson = gsonBuilder.create();
        ImaSdkSettings sdkSettings = sdkFactory.createImaSdkSettings();
        sdkSettings.setDebugMode(debug);
        String locLang = locale.getLanguage();
        // The language may arrive as a three-letter code; e.g. "ita" becomes "it", while unlisted
        // codes pass through unchanged.
        if (locLang != null) {
            // three-letter language codes are mapped to two-letter ones
            switch (locLang.toLowerCase()) {
                case "deu":
                    locLang = "de";
                    break;
                case "eng":
                    locLang = "en";
                    break;
                case "fra":
                    locLang = "fr";
                    break;
                case "ita":
                    locLang = "it";
                    break;
                case "por":
                    locLang = "pt";
                    break;
                case "rus":
                    locLang = "ru";
                    break;
                case "spa":
                    locLang = "es";
                    break;
                default:
                    break;
            }
        }
        sdkSettings.setLanguage(locLang);
        sdkSettings.setAutoPlayAdBreaks(false); //ad breaks are started by the app
        // The loader is final: clear leaves it in place, and only release frees it.
        this.adsLoader = sdkFactory.createAdsLoader(ctx, sdkSettings, displayContainer);
    }

    /**
     * User info is mapped with an empty-string fallback, so a missing user never fails the zip;
     * AsyncRequestCallback combines it and the mapped player setup with both URLs and the content
     * id.
     */
    public static Single createRequestSingle(String adRequestUrl, String adUrl, String contentId) {
        Single userInfo = RTILabSDK.getInstance().rtiLabContext.userInfo.firstOrError();
        return Single.zip(
                new SingleMap<>(userInfo, new AdFlowStep(26)).onErrorReturnItem(""),
                new SingleMap<>(PlayerKitUtil.buildPlayerSetup(), new AdFlowStep(25)),
                new AsyncRequestCallback(adRequestUrl, adUrl, contentId, 4)
        );
    }

    @Override
    public final Single requestOverlayAd(OverlayAdType type, OkHttpClient client, String contentId, PlayRequest playRequest) {
        // The overlay type is taken from the deferred Maybe, then AdRequestFunction builds the
        // request with the given client.
        return new MaybeFlatMapSingle<>(this.overlayAdTypeMaybe, new AdRequestFunction(this, type, contentId, playRequest, client));
    }

    @Override
    public final Single requestAds(AdRequestInfo adRequestInfo) {
        PlayRequest playRequest = adRequestInfo.request;
        Map adTag = adRequestInfo.params;
        // The ad unit comes from the play request's Google IMA targeting, not from
        // this.adRequestUrl.
        String encAdReqUrl = playRequest.adTargeting.getGoogleIma().iu();
        // The playing flag falls back to false when the player state fails, so the zip still
        // completes; AdUrlBuilder combines it with the ad tag params and play request, and
        // ResponseParser takes the result.
        Single request = Single.zip(createRequestSingle(this.adRequestUrl, encAdReqUrl, this.contentId), this.playerStateObservable.firstOrError().onErrorReturnItem(Boolean.FALSE), new AdUrlBuilder(adTag, playRequest));
        return new SingleFlatMap<>(request, new ResponseParser(this, 1));
    }

    @Override
    public final Single requestMidroll(Integer num) {
        // Always fails: this handler serves no single midroll requests.
        return Single.error(new Exception("Unsupported feature"));
    }

    @Override
    public final void clear() {
        // Zeroing the duration makes getContentProgress report not ready until fresh progress
        // arrives, and disposing the subscription stops updates from the old content.
        CustomContentProgressProvider customProvider = this.contentProgressProvider;
        if (customProvider != null) {
            customProvider.contentProgressMs = 0;
            customProvider.contentDurationMs = 0;
            Disposable disposable = customProvider.progressDisposable;
            if (disposable != null) {
                disposable.dispose();
                customProvider.progressDisposable = null;
            }
        }
        AdsLoader loader = this.adsLoader;
        // Both listeners are detached so a later request does not reach the old ones.
        if (loader != null) {
            AdsLoadedSuccessListener loadedListener = this.adsLoadedListener;
            if (loadedListener != null) {
                loader.removeAdsLoadedListener(loadedListener);
            }
            AdErrorEmitterListener errorListener = this.adErrorListener;
            if (errorListener != null) {
                this.adsLoader.removeAdErrorListener(errorListener);
            }
        }
    }

    @Override
    public final void release() {
        AdsLoader adsLoader1 = this.adsLoader;
        if (adsLoader1 != null) {
            adsLoader1.release();
        }
    }

    /**
     * IMA polls getContentProgress for the content position; the fields are volatile so writes
     * made on another thread are visible when it polls.
     */
    public static class CustomContentProgressProvider implements ContentProgressProvider {

        public final Observable progress;
        public Disposable progressDisposable;
        public volatile long contentProgressMs;
        public volatile long contentDurationMs;

        public CustomContentProgressProvider(Observable progress) {
            this.progress = progress;
        }

        @Override
        public final VideoProgressUpdate getContentProgress() {
            // A duration of 0 or less, as after clear, means no content duration is known yet.
            if (contentDurationMs <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            else return new VideoProgressUpdate(contentProgressMs, contentDurationMs);
        }
    }
}
