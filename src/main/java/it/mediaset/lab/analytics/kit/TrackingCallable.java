/*
 * Bundles four separate jobs behind one Callable, chosen by the type given at construction, with
 * the four Object fields cast to whatever that branch needs. Type 0 returns a Completable that
 * starts Caldalin tracking from the kit config, or that does nothing. Type 1 loads a server-side
 * ad insertion stream into a VideoCorePlayer and returns its player. Type 2 builds an OkHttp
 * Request wrapped in a Single. Any other type hands a new third-party data usage entry to the
 * recorder's DAO. Type 1 changes the player inside call itself, while type 0 only starts Caldalin
 * once its Completable is subscribed.
 */
package it.mediaset.lab.analytics.kit;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;

import com.google.common.collect.ImmutableMap;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder;
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.completable.CompletablePeek;

import it.mediaset.lab.analytics.kit.config.Caldalin;
import it.mediaset.lab.analytics.kit.internal.FixedEventInfo;
import it.mediaset.lab.core.player.VideoCorePlayer;
import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.sdk.internal.Util;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class TrackingCallable implements Callable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TrackingCallable(int type, Object first, Object second, Object third, Object fourth) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                Completable completable;
                RTILabAnalyticsKitConfig kitConfig = (RTILabAnalyticsKitConfig) this.second;
                // The enabled flag is checked separately from the track id and domain, and both
                // conditions must hold for Caldalin to start.
                boolean caldalinEnabled = kitConfig.caldalin() != null && Util.isTrue(kitConfig.caldalin().enabled());
                // Caldalin is started only when the config block exists, is enabled and has both a
                // track id and a track domain; otherwise an empty Completable finishes at once.
                if (kitConfig.caldalin() == null || TextUtils.isEmpty(kitConfig.caldalin().trackId()) || TextUtils.isEmpty(kitConfig.caldalin().trackDomain()) || !caldalinEnabled) {
                    completable = CompletableEmpty.INSTANCE;
                } else {
                    Caldalin caldalinConfig = kitConfig.caldalin();
                    // The config values are read now, but CompletableDefer creates the start
                    // Completable only on subscription, and it does so for each subscriber. first
                    // must be the FlavoredAdaptersBridge, third the fixed event info and fourth an
                    // Observable passed through.
                    CompletableDefer completableDefer = new CompletableDefer(new CaldalinStartCallable((FlavoredAdaptersBridge) this.first, caldalinConfig.trackId(), caldalinConfig.trackDomain(), caldalinConfig.everId(), caldalinConfig.customerIdPrefix(), caldalinConfig.requestInterval(), Util.isTrue(caldalinConfig.batchSupportEnabled()), caldalinConfig.batchSupportSize(), Util.isTrue(caldalinConfig.sendAppVersionInEveryRequest()), Util.isTrue(caldalinConfig.enableUserMatching()), Util.isTrue(caldalinConfig.shouldMigrate()), Util.isTrue(caldalinConfig.videoEnabled()), (FixedEventInfo) this.third, Util.isTrue(caldalinConfig.debug()), Util.isTrue(caldalinConfig.sendRequestsNowAndCleanEnabled()), (Observable) this.fourth));
                    // Errors first go to callback 14 for side effects. They are then swallowed by
                    // onErrorComplete with alwaysTrue, so a failed Caldalin start never fails the
                    // caller's chain.
                    Completable completablePeek = completableDefer.doOnError(new AnalyticsCallbacks(14));
                    completable = new CompletableOnErrorComplete(completablePeek, Functions.alwaysTrue());
                }
                return completable;
            }
            case 1: {
                // Type 1 inputs: first is the player, second the asset key, third the stream
                // format, and fourth optional ad tag parameters.
                VideoCorePlayer videoCorePlayer = (VideoCorePlayer) this.first;
                String assetKey = (String) this.second;
                String streamFormat = (String) this.third;
                Map map = (Map) this.fourth;
                // Clears the plain media source before the ad-inserted item is loaded, then reports
                // state 5 to listeners.
                videoCorePlayer.sourceInfo = null;
                videoCorePlayer.playerState.onNext(PlayerStateEvent.create(5, videoCorePlayer.playWhenReady));
                // The IMA server-side insertion URI is built here from the asset key, the ad tag parameters
                // and the stream format.
                Map adTagParameters = ImmutableMap.of();
                int format = C.CONTENT_TYPE_OTHER;
                boolean isDash = "dash".equals(streamFormat);
                // "dash" maps to CONTENT_TYPE_DASH; any other value, including null, to CONTENT_TYPE_HLS.
                int i = isDash ? C.CONTENT_TYPE_DASH : C.CONTENT_TYPE_HLS;
                // Only DASH and HLS pass this check, so a new stream kind needs its own value here.
                Assertions.checkArgument(i == C.CONTENT_TYPE_DASH || i == C.CONTENT_TYPE_HLS);
                format = i;
                // A null map leaves the empty map in place. Otherwise copyOf takes a snapshot, so
                // later changes to the caller's map are not seen, and a null key or value makes it
                // throw.
                if (map != null) {
                    adTagParameters = ImmutableMap.copyOf(map);
                }
                // With the other two arguments fixed at null, this check passes only when assetKey
                // is non-empty; an empty or null key throws IllegalStateException.
                Assertions.checkState(TextUtils.isEmpty(assetKey) && !TextUtils.isEmpty(null) && !TextUtils.isEmpty(null) || (!TextUtils.isEmpty(assetKey) && TextUtils.isEmpty(null) && TextUtils.isEmpty(null)));
                // The placeholder CONTENT_TYPE_OTHER must have been replaced before the URI is built.
                Assertions.checkState(format != C.CONTENT_TYPE_OTHER);
                assetKey.getClass();
                Uri.Builder builder = new Uri.Builder();
                // The asset key goes into both adsId and assetKey, and format carries the content
                // type constant as a decimal string.
                builder.scheme("ssai");
                builder.authority("dai.google.com");
                builder.appendQueryParameter("adsId", assetKey);
                if (assetKey != null) {
                    builder.appendQueryParameter("assetKey", assetKey);
                }
                // The ad tag parameters are first built into their own query string, then added,
                // encoded once more, as a single adTagParameters value. Every key and value must
                // be a String or the cast throws.
                if (!adTagParameters.isEmpty()) {
                    Uri.Builder adTagParametersBuilder = new Uri.Builder();
                    Iterator iterator = adTagParameters.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        adTagParametersBuilder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                    }
                    builder.appendQueryParameter("adTagParameters", adTagParametersBuilder.build().toString());
                }
                builder.appendQueryParameter("format", String.valueOf(format));
                Uri uriBuild = builder.build();
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(uriBuild);
                MediaItem mediaItem = mediaItemBuilder.build();
                // The item is kept on the wrapper as well as set on the underlying player, and the
                // player is prepared before polling starts.
                videoCorePlayer.mediaItem = mediaItem;
                ((BasePlayer) videoCorePlayer.player).setMediaItem(mediaItem);
                videoCorePlayer.player.prepare();
                // Polling starts only after prepare, as for a plain media source.
                videoCorePlayer.startPolling();
                return videoCorePlayer.player;
            }
            case 2: {
                // Type 2 inputs: first is the base URL, second the user agent, third the query
                // parameters, and fourth the path segments.
                String userAgent = (String) this.second;
                Map queryParameters = (Map) this.third;
                Map pathSegments = (Map) this.fourth;
                HttpUrl httpUrlParse = HttpUrl.parse((String) this.first);
                // HttpUrl.parse returns null for a malformed or non-http(s) URL. The caller then
                // gets a failed Single rather than a thrown exception.
                if (httpUrlParse == null) {
                    return Single.error(new Exception("Unable to build request: invalid url"));
                }
                HttpUrl.Builder urlBuilder = httpUrlParse.newBuilder();
                Request.Builder requestBuilder = new Request.Builder();
                if (!TextUtils.isEmpty(null)) {
                    requestBuilder.header("Authorization", "Bearer null");
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    requestBuilder.header("User-Agent", userAgent);
                }
                // setQueryParameter replaces any existing value under that name. Entries with a
                // null or empty value are skipped, so they neither set nor clear the parameter.
                if (queryParameters != null) {
                    for (String name : (Set<String>) queryParameters.keySet()) {
                        String value = (String) queryParameters.get(name);
                        if (!TextUtils.isEmpty(value)) {
                            urlBuilder.setQueryParameter(name, value);
                        }
                    }
                }
                // Each entry appends its key as already-encoded segments split on slashes, then
                // its value as one segment that okhttp encodes. For example, key "v1/items" with
                // value "a b" adds /v1/items/a%20b. Segments follow the map's key order.
                if (pathSegments != null) {
                    for (String name : (Set<String>) pathSegments.keySet()) {
                        String value = (String) pathSegments.get(name);
                        if (!TextUtils.isEmpty(value)) {
                            urlBuilder.addEncodedPathSegments(name).addPathSegment(value);
                        }
                    }
                }
                return Single.just(requestBuilder.url(urlBuilder.build()).build());
            }
            default: {
                // Default inputs: first is the recorder, and second is the SDK configuration whose
                // usage limit goes to the DAO. third is a string and fourth a LinkedHashMap, both
                // stored in the new entity with id 0 and the recorder's current date.
                ThirdPartyDataUsageRecorder recorder = (ThirdPartyDataUsageRecorder) this.first;
                return recorder.getTpdDao().insertUsage(((SdkConfiguration) this.second).getThirdPartyDataUsageLimit(), new ThirdPartyDataUsageEntity(0L, (Date) recorder.getCurrentDate().invoke(), (String) this.third, (LinkedHashMap) this.fourth));
            }
        }
    }
}
