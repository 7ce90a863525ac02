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

/**
 * Holds every stream and setting a provider needs, and builds providers on demand by engine name.
 */
class AdProviderFactoryBase implements AdProviderFactoryI {

    public final Context context;
    public final FrameLayout layout;

    public final DynamicCuePointsProvider provider;
    public final AdConfig config;

    public final BehaviorSubject subject;
    public final Observable positionEvents;
    public final Observable stateEvents;
    public final Observable adEvents;
    public final Observable videoEvents;
    public final Observable mustPlayEvents;
    public final Observable volumeEvents;
    public final Observable timeEvents;
    public final Observable bufferEvents;
    public final Observable playerEvents;
    public final MaybeDefer deferredSource;
    public final OkHttpClient httpClient;
    public final boolean testMode;
    public final long timeoutMs;
    public final int gracePeriod;
    public final Locale locale;

    public SingleCache googleImaCache;

    public AdProviderFactoryBase(Context context, FrameLayout layout, DynamicCuePointsProvider provider, AdConfig config,
                          BehaviorSubject subject,
                          Observable positionEvents,
                          Observable stateEvents,
                          Observable adEvents,
                          Observable videoEvents,
                          Observable mustPlayEvents,
                          Observable volumeEvents,
                          Observable timeEvents,
                          Observable bufferEvents,
                          Observable playerEvents,
                          MaybeDefer optionsCallable, OkHttpClient httpClient, boolean isTestVersion,
                          long skipOffset, int minDurationMidroll,
                          Locale locale) {
        this.context = context;
        this.layout = layout;
        this.provider = provider;
        this.config = config;
        this.subject = subject;
        this.positionEvents = positionEvents;
        this.stateEvents = stateEvents;
        this.adEvents = adEvents;
        this.videoEvents = videoEvents;
        this.mustPlayEvents = mustPlayEvents;
        this.volumeEvents = volumeEvents;
        this.timeEvents = timeEvents;
        this.bufferEvents = bufferEvents;
        this.playerEvents = playerEvents;
        this.deferredSource = optionsCallable;
        this.httpClient = httpClient;
        this.testMode = isTestVersion;
        // Stores skipOffset under this name as-is, with no unit conversion.
        this.timeoutMs = skipOffset;
        // Stores minDurationMidroll under this name as-is.
        this.gracePeriod = minDurationMidroll;
        this.locale = locale;


    }

    public Single getProvider(String opt) {
        if ("GOOGLE_IMA".equalsIgnoreCase(opt)) {

            // Lazy cache: the IMA setup callable runs only on first subscription and its result is
            // shared.
            if (googleImaCache == null) {
                AdSetupCallable setup = new AdSetupCallable(this, 2);
                SingleFromCallable single = new SingleFromCallable<>(setup);
                googleImaCache = new SingleCache<>(single);
            }


            return googleImaCache;
        } else {
            // Unknown engines yield an error Single instead of null, so callers handle the failure
            // in the stream.
            return Single.error(
                    new Exception("Engine not supported")
            );
        }

    }
}
