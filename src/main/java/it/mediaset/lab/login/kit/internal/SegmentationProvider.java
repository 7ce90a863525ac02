/*
 * Serves segmentation info through a BehaviorSubject that is seeded from storage in the background
 * when the provider is built. getSegmentationInfo takes the subject's first value and returns it
 * while it is unexpired, unless a refresh is forced. Otherwise it zips the device id with the
 * token state, builds a request carrying deviceId and sid, and executes it through SdkUtils with
 * the OkHttp client. The JSON body is parsed with Gson and stamped with an expiration of now plus
 * ttl. A failed fetch resumes with an empty Optional, and a failed forced fetch also clears
 * storage.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybePeek;
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmptySingle;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.analytics.kit.OnNextConsumer;
import it.mediaset.lab.login.kit.IndexedFunction;
import it.mediaset.lab.login.kit.SegmentationStorage;
import it.mediaset.lab.login.kit.model.RTILabSegmentation;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.SegmentationInfo;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SegmentationProvider {
    private static final String TAG = "SegmentationProvider";
    private final String baseUrl;

    private final Gson gson;
    private final OkHttpClient okHttpClient;
    /**
     * Holds the latest segmentation wrapped in Optional, so that an empty value can also be
     * pushed; a new subscriber at once receives the most recent value.
     */
    private final BehaviorSubject<Optional<RTILabSegmentation>> segmentationSubject;
    private final SegmentationStorage storage;
    /**
     * Lifetime in milliseconds added to the fetch time, since expiration is compared with
     * System.currentTimeMillis.
     */
    private final long ttl;

    public SegmentationProvider(@NonNull OkHttpClient okHttpClient, @NonNull String baseUrl, long ttl, SegmentationStorage storage) {
        this.okHttpClient = okHttpClient;
        this.baseUrl = baseUrl;
        this.gson = new Gson();
        this.ttl = ttl;
        this.storage = storage;
        this.segmentationSubject = BehaviorSubject.create();
        // Loads the stored segmentation in the background, so getSegmentationInfo may run before
        // the subject holds any value; read already completes on error, and onReadError ignores
        // anything else that reaches it.
        read().subscribeOn(Schedulers.io()).subscribe(Functions.EMPTY_ACTION, SegmentationProvider::onReadError);
    }

    /**
     * Reads storage and hands the loaded value or the error to callbacks on this provider before
     * finishing; the last operator turns every error into plain completion.
     */
    private Completable read() {
        SingleFromCallable singleFromCallable = this.storage.readSegmentation();
        ProviderCallback onLoaded = new ProviderCallback(this, 0);
        SingleDoOnSuccess singleDoOnSuccess = new SingleDoOnSuccess(singleFromCallable, onLoaded);
        ProviderCallback onError = new ProviderCallback(this, 1);
        SingleDoOnError singleDoOnError = new SingleDoOnError(singleDoOnSuccess, onError);
        CompletableFromSingle completableFromSingle = new CompletableFromSingle(singleDoOnError);
        return new CompletableOnErrorComplete(completableFromSingle, io.reactivex.internal.functions.Functions.alwaysTrue());
    }

    private Observable<Optional<RTILabSegmentation>> segmentation() {
        return this.segmentationSubject;
    }

    private void store(@Nullable RTILabSegmentation segmentation) {
        this.storage.writeSegmentation(segmentation).subscribeOn(Schedulers.io()).subscribe(Functions.EMPTY_ACTION, SegmentationProvider::onStoreError);
    }

    /**
     * Accepts only a present segmentation whose expiration is still in the future: one stamped to
     * expire at 61000 is valid at 60999 and invalid from 61000 on.
     */
    private boolean validate(Optional<RTILabSegmentation> segmentation) {
        return segmentation != null && segmentation.isPresent() && segmentation.get().expiration() > System.currentTimeMillis();
    }

    public Single<Optional<SegmentationInfo>> getSegmentationInfo(boolean forceRefresh) {
        // firstElement takes the subject's current value, or waits for the first one pushed if the
        // stored read has not delivered anything yet.
        Maybe<Optional<RTILabSegmentation>> isValidObs = segmentation().firstElement();
        // Keeps the cached value only when useCached allows it; an empty Maybe makes the chain
        // fall through to the network fetch.
        Maybe validCached = new MaybeFilter<>(isValidObs, new FetchFilter(this, forceRefresh));
        Single<Optional<RTILabSegmentation>> fetchObs = fetch();
        // Errors from the fetch go to the same helper class, given forceRefresh, which picks a
        // replacement source.
        SingleResumeNext fetchOrEmpty = new SingleResumeNext(fetchObs, new FetchFilter(this, forceRefresh));
        OnNextConsumer publisher = new OnNextConsumer(this.segmentationSubject, 3);
        // Only fetched or fallback results pass the publisher step; a cached value is returned
        // without being pushed to the subject again.
        MaybeSwitchIfEmptySingle result = new MaybeSwitchIfEmptySingle(validCached, new SingleDoOnSuccess<>(fetchOrEmpty, publisher));
        return new SingleMap<>(result, new IndexedFunction(15));
    }

    private Single<Optional<RTILabSegmentation>> fetch() {
        // Waits for both the device id and the token state and combines them into one value for
        // the flat-map that follows.
        Single single = Single.zip(RTILabSDK.getInstance().getRTILabContext().deviceId(), RTILabSDK.getInstance().getRTILabContext().tokenState(null), new IndexedFunction(16));
        ResultMapper resultMapper = new ResultMapper(this, 0);
        return new SingleFlatMap(single, resultMapper);
    }

    private Single<Request> createRequest(@NonNull String sid, @NonNull String beToken, String deviceId) {
        return new SingleDefer(() -> deferRequest(this, deviceId, sid, beToken));
    }

    private Maybe<SegmentationInfo> doFetch(@NonNull String sid, @NonNull String beToken, String deviceId) {
        Single<Request> requestObs = createRequest(sid, beToken, deviceId);
        ResultMapper resultMapper = new ResultMapper(this, 2);
        return new SingleFlatMapMaybe(requestObs, resultMapper);
    }

    private SingleSource fetchByToken(Pair<String, TokenState> pair) throws Exception {
        String deviceId = pair.first;
        TokenState tokenState = pair.second;
        // Without token data, sid or beToken no request is made, and the result is an empty
        // Optional.
        if (tokenState.tokenData() == null || tokenState.tokenData().sid() == null || tokenState.tokenData().beToken() == null) {
            return Single.just(Optional.EMPTY);
        }
        Maybe<SegmentationInfo> segmentationInfo = doFetch(tokenState.tokenData().sid(), tokenState.tokenData().beToken(), deviceId);
        ResultMapper resultMapper = new ResultMapper(this, 1);
        MaybeMap maybeMap = new MaybeMap(segmentationInfo, resultMapper);
        ProviderCallback providerCallback = new ProviderCallback(this, 2);
        Maybe maybePeek = maybeMap.doOnSuccess(providerCallback);
        // An empty Maybe, such as a fetch that produced nothing, becomes an empty Optional instead
        // of an error.
        return new MaybeToSingle(new MaybeMap(maybePeek, new IndexedFunction(17)), Optional.EMPTY);
    }

    private MaybeSource sendRequest(Request request) throws Exception {
        Objects.toString(request);
        // The response single is mapped and then turned into a Maybe, so it can feed the
        // flatMapMaybe in doFetch.
        Single responseObs = SdkUtils.execute(this.okHttpClient, request);
        ResultMapper resultMapper = new ResultMapper(this, 3);
        return new SingleMap(responseObs, resultMapper).toMaybe();
    }

    private SingleSource requestByUrl(String deviceId, String sid, String beToken) throws Exception {
        // deviceId and sid go in as query parameters, while beToken is passed to the builder as
        // its own argument next to baseUrl.
        HashMap queryParams = new HashMap();
        queryParams.put("deviceId", deviceId);
        queryParams.put("sid", sid);
        return Util.buildRequest(this.baseUrl, beToken, null, queryParams, null);
    }

    private SegmentationInfo readResponse(Response response) throws Exception {
        try {
            // The body is read as a character stream straight into Gson, and the finally block
            // closes the response whether parsing succeeds or throws.
            SegmentationInfo segmentationInfo = this.gson.fromJson(response.body().charStream(), SegmentationInfo.class);
            segmentationInfo.toString();
            return segmentationInfo;
        } finally {
            response.close();
        }
    }

    private RTILabSegmentation toSegmentation(SegmentationInfo segmentationInfo) throws Exception {
        // With a ttl of 3600000, a fetch at 5000 gets an expiration of 3605000.
        return RTILabSegmentation.create(segmentationInfo, System.currentTimeMillis() + this.ttl);
    }

    // True when the cached segmentation may be used instead of fetching a new one.
    private boolean useCached(boolean forceRefresh, Optional<RTILabSegmentation> segmentation) throws Exception {
        // A forced refresh rejects even an unexpired value.
        return !forceRefresh && validate(segmentation);
    }

    private SingleSource handleFetchError(boolean skipCheck, Throwable error) throws Exception {
        // skipCheck receives forceRefresh from resumeOnFetchError, so only a failed forced refresh
        // clears the stored segmentation; an ordinary failure leaves storage as it is.
        if (skipCheck) {
            store(null);
        }
        // The failure becomes an empty Optional, so the returned single succeeds with no info
        // instead of failing.
        return Single.just(Optional.EMPTY);
    }

    private static Optional<SegmentationInfo> extractInfo(Optional<RTILabSegmentation> segmentation) throws Exception {
        if (segmentation.isPresent()) {
            return Optional.of(segmentation.get().segmentationInfo());
        }
        return Optional.EMPTY;
    }

    private void publish(RTILabSegmentation segmentation) throws Exception {
        // Replaces the value that later getSegmentationInfo calls read first.
        this.segmentationSubject.onNext(Optional.of(segmentation));
    }

    private void publishEmpty(Throwable error) throws Exception {
        // The error is dropped, and subscribers see an empty Optional as the latest value.
        this.segmentationSubject.onNext(Optional.EMPTY);
    }

    private static void ignoreThrowable(Throwable error) throws Exception {
    }

    private static void ignoreStoreError(Throwable error) throws Exception {
    }

    // Entry points used by the callback classes; checked exceptions are rethrown undeclared.
    public static void onReadError(Throwable error) {
        try {
            ignoreThrowable(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void onStoreError(Throwable error) {
        try {
            ignoreStoreError(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Optional toSegmentationInfo(Optional optional) {
        try {
            return extractInfo(optional);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static RTILabSegmentation mapToSegmentation(SegmentationProvider provider, SegmentationInfo info) {
        try {
            return provider.toSegmentation(info);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SegmentationInfo parseResponse(SegmentationProvider provider, Response response) {
        try {
            return provider.readResponse(response);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static MaybeSource executeRequest(SegmentationProvider provider, Request request) {
        try {
            return provider.sendRequest(request);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SingleSource deferRequest(SegmentationProvider provider, String deviceId, String sid, String beToken) {
        try {
            return provider.requestByUrl(deviceId, sid, beToken);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean filterCached(SegmentationProvider provider, boolean forceRefresh, Optional optional) {
        try {
            return provider.useCached(forceRefresh, optional);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SingleSource resumeOnFetchError(SegmentationProvider provider, boolean forceRefresh, Throwable error) {
        try {
            return provider.handleFetchError(forceRefresh, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static SingleSource fetchWithToken(SegmentationProvider provider, Pair pair) {
        try {
            return provider.fetchByToken(pair);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Needs no try block because store declares no checked exception.
     */
    public static void storeSegmentation(SegmentationProvider provider, RTILabSegmentation segmentation) {
        provider.store(segmentation);
    }

    public static void publishSegmentation(SegmentationProvider provider, RTILabSegmentation segmentation) {
        try {
            provider.publish(segmentation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void publishEmptyOnError(SegmentationProvider provider, Throwable error) {
        try {
            provider.publishEmpty(error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable, checked or not, propagates
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...),
        // so the compiler knows that branch ends.
        throw (T) thrown;
    }
}
