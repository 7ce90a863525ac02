/*
 * Fetches SMIL documents for playback by chaining an SDK token and device id, a token-driven
 * fetch, retries and an error fallback into one Maybe. The constructor sets up an optional
 * time-limited LRU cache, linked to network state changes through SmilStep. It also replaces the
 * shared SmilConcurrencyManager instance with one built on the given HTTP client.
 * SmilAuthException carries the token state and the SMIL error when a response reports an auth
 * failure.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;
import io.reactivex.internal.operators.flowable.FlowableSingleMaybe;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleToFlowable;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.ovp.kit.TokenFlowFunction;
import it.mediaset.lab.sdk.MediaSourceHandler;
import it.mediaset.lab.sdk.NetworkStateObservable;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.TLruCache;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.internal.smil.SmilException;

import java.util.Map;

import okhttp3.OkHttpClient;

public class SmilManager {

    public final TLruCache cache;
    public final String smilUrl;
    public final MediaSourceHandler mediaSourceHandler;
    public final PublishSubject updateSubject;
    public Map smilParams;
    public boolean authorized;

    public SmilManager(final OkHttpClient client,
                       final MediaSourceHandler mediaSourceHandler,
                       final String smilUrl,
                       final Integer smilCacheSize,
                       final Integer smilCacheDuration) {
        this.smilUrl = smilUrl;
        this.mediaSourceHandler = mediaSourceHandler;

        this.updateSubject = PublishSubject.create();

        // Caching is on only when both size and duration are positive; otherwise cache stays null
        // and no network subscription is made. A null argument throws on unboxing.
        if (smilCacheSize > 0 && smilCacheDuration > 0) {
            // The duration in seconds becomes milliseconds, and widening to long before
            // multiplying avoids int overflow. For example, 3600 becomes 3600000.
            this.cache = new TLruCache<>(smilCacheSize, (long) smilCacheDuration * 1000);
            // distinctUntilChanged makes SmilStep(1) run only when the network state actually
            // changes, not on repeated equal emissions.
            NetworkStateObservable.getInstance().stateSubject
                    .distinctUntilChanged()
                    .flatMapCompletable(new SmilStep(this, 1))
                    .subscribe(new CleanupAction(this, 3), new SmilStep(this, 2));
        } else this.cache = null;

        // Initiate SmilConcurrencyManager
        synchronized (SmilConcurrencyManager.class) {
            // Each new SmilManager replaces the process-wide instance, and the class lock guards
            // that assignment against concurrent construction.
            SmilConcurrencyManager.instance = new SmilConcurrencyManager(client);
        }
    }

    public final MaybeOnErrorNext fetchSmil(final String smilUrl,
                                            final Map smilParams,
                                            final boolean restartSession) {
        // getClass acts as a null check, failing with NullPointerException before any work if the
        // SDK context is missing.
        RTILabSDK.getInstance().rtiLabContext.getClass();
        final Single token = RTILabSDK.getInstance().rtiLabContext.fetchToken(null);
        RTILabSDK.getInstance().rtiLabContext.getClass();
        // MixedFunction(27) combines the token with the device id, and the zipped Single fails if
        // either source fails.
        final Single tokenWithDeviceId = Single.zip(token, RTILabSDK.getInstance().rtiLabContext.getDeviceId(), new MixedFunction(27));
        // PlaybackInfoHandler runs at subscription time with this call's params and restart flag.
        final SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(tokenWithDeviceId,
                new PlaybackInfoHandler(this, smilParams, restartSession, 3));
        final SingleFlatMap fetched = new SingleFlatMap<>(subscribed,
                new TokenFlowFunction(this, smilParams, restartSession, smilUrl, 2));
        final MixedFunction retryHandler = new MixedFunction(28);
        // retryWhen needs a Flowable, so the fused form is used when the Single offers one and a
        // plain wrapper otherwise.
        final Flowable flowable = (Object) fetched instanceof FuseToFlowable
                ? ((FuseToFlowable) (Object) fetched).fuseToFlowable()
                : new SingleToFlowable<>(fetched);
        // MixedFunction(28) reads the error stream and decides whether to resubscribe to the whole
        // token-and-fetch chain.
        final FlowableRetryWhen retried = new FlowableRetryWhen<>(flowable, retryHandler);
        final Maybe maybe = new FlowableSingleMaybe<>(retried);
        // Errors left after retrying go to SmilFetchStep, and its returned Maybe takes the failed
        // one's place. Because the flag is true, every Throwable is handled, not only Exceptions.
        return new MaybeOnErrorNext<>(maybe, new SmilFetchStep(this, smilUrl, 0), true);
    }

    public static class SmilAuthException extends Exception {

        public final TokenState tokenState;
        public final SmilException smilError;

        public SmilAuthException(final TokenState tokenState,
                                 final SmilException smilError) {
            this.tokenState = tokenState;
            this.smilError = smilError;
        }
    }
}
