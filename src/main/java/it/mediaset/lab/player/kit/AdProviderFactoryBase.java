/*
 * Stores every dependency an ad provider needs and serves the Google IMA provider.
 * getProvider("GOOGLE_IMA"), with letter case ignored, returns one cached Single whose setup,
 * AdSetupCallable kind 2 given this factory, runs on the first subscription; any other name gets
 * an error Single. The dependencies are public final fields, so code holding the factory can read
 * them.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeDefer;
import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.config.AdConfig;

import java.util.Locale;

import okhttp3.OkHttpClient;

class AdProviderFactoryBase implements AdProviderFactoryI {

    public final Context context;
    public final FrameLayout adContainer;

    public final DynamicCuePointsProvider cuePointsProvider;
    public final AdConfig adConfig;

    public final BehaviorSubject adStateSubject;
    public final Observable playerEvents;
    public final Observable playRequests;
    public final Observable playerStates;
    public final Observable contentProgress;
    public final Observable adEvents;
    public final Observable videoSizes;
    public final Observable lifecycleEvents;
    public final Observable fullscreenChanges;
    public final Observable volumeChanges;
    public final MaybeDefer consentMaybe;
    public final OkHttpClient httpClient;
    public final boolean adTaglessDisabled;
    public final long timeoutMs;
    public final int retryCount;
    public final Locale locale;

    /**
     * Built on the first Google IMA request and then returned for every later one.
     */
    public SingleCache googleImaCache;

    public AdProviderFactoryBase(Context context, FrameLayout adContainer, DynamicCuePointsProvider cuePointsProvider, AdConfig adConfig,
                          BehaviorSubject adStateSubject,
                          Observable playerEvents,
                          Observable playRequests,
                          Observable playerStates,
                          Observable contentProgress,
                          Observable adEvents,
                          Observable videoSizes,
                          Observable lifecycleEvents,
                          Observable fullscreenChanges,
                          Observable volumeChanges,
                          MaybeDefer consentMaybe, OkHttpClient httpClient, boolean adTaglessDisabled,
                          long timeoutMs, int retryCount,
                          Locale locale) {
        this.context = context;
        this.adContainer = adContainer;
        this.cuePointsProvider = cuePointsProvider;
        this.adConfig = adConfig;
        this.adStateSubject = adStateSubject;
        this.playerEvents = playerEvents;
        this.playRequests = playRequests;
        this.playerStates = playerStates;
        this.contentProgress = contentProgress;
        this.adEvents = adEvents;
        this.videoSizes = videoSizes;
        this.lifecycleEvents = lifecycleEvents;
        this.fullscreenChanges = fullscreenChanges;
        this.volumeChanges = volumeChanges;
        this.consentMaybe = consentMaybe;
        this.httpClient = httpClient;
        this.adTaglessDisabled = adTaglessDisabled;
        // Stored as given, with no unit conversion (the providers scale it to ms).
        this.timeoutMs = timeoutMs;
        // Stored as given.
        this.retryCount = retryCount;
        this.locale = locale;


    }

    public Single getProvider(String opt) {
        if ("GOOGLE_IMA".equalsIgnoreCase(opt)) {

            // SingleFromCallable defers the setup until subscription. Wrapping it in SingleCache
            // means the first subscriber triggers it and later ones get the cached provider or the
            // cached error.
            if (googleImaCache == null) {
                AdSetupCallable setup = new AdSetupCallable(this, 2);
                SingleFromCallable single = new SingleFromCallable<>(setup);
                googleImaCache = new SingleCache<>(single);
            }


            return googleImaCache;
        } else {
            // A null or unsupported name, including FREEWHEEL in this base class, ends here. A new
            // error Single is returned each time and nothing is cached.
            return Single.error(
                    new Exception("Engine not supported")
            );
        }

    }
}
