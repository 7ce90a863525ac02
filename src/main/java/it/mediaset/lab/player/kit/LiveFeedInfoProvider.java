package it.mediaset.lab.player.kit;

import io.reactivex.Observable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.NowNextHandler;
import it.mediaset.lab.sdk.internal.Functions;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A provider of the now and next programs of the current live feed.
 */
public class LiveFeedInfoProvider {
    public final NowNextHandler nowNextHandler;
    public final Observable<Map<String, LiveFeedInfo>> liveFeed;

    public final BehaviorSubject<LiveFeedInfo> nowSubject = BehaviorSubject.create();
    public final BehaviorSubject<LiveFeedInfo> nextSubject = BehaviorSubject.create();

    public LiveFeedInfoProvider(NowNextHandler nowNextHandler,
                                long updatePeriodMillis,
                                Observable<Map<String, LiveFeedInfo>> liveFeed,
                                BehaviorSubject<LiveId> currentMediaSubject) {

        this.nowNextHandler = nowNextHandler;
        this.liveFeed = liveFeed;

        // Each feed map is paired with the next distinct channel pool, so a new map waits for a
        // pool change and a pool change waits for a new map. The lookup uses the channel GUID,
        // which may yield null for a GUID absent from the map.
        liveFeed
                .filter(Objects::nonNull)
                .zipWith(currentMediaSubject.filter(Objects::nonNull)
                                .distinctUntilChanged((BiPredicate<LiveId, LiveId>) (previous, current) ->
                                        Objects.equals(previous.channelPoolId(), current.channelPoolId())),
                        (map, liveId) -> map.get(liveId.channelGuid()))
                .flatMap(liveFeedInfo -> Observable.interval(
                                Math.max(0L, (liveFeedInfo.program() == null ? 0L : liveFeedInfo.program().getEnd().toEpochMilli())
                                        - System.currentTimeMillis()),
                                updatePeriodMillis, TimeUnit.MILLISECONDS)
                        .flatMapMaybe(ignore -> nowNextHandler.get(liveFeedInfo.feed())
                                .doOnSuccess(nowNextResult -> {
                                    // Either key may be missing, in which case that subject keeps
                                    // its last value.
                                    if (nowNextResult.containsKey("now")) {
                                        nowSubject.onNext(liveFeedInfo.withProgram(nowNextResult.get("now")));
                                    }
                                    if (nowNextResult.containsKey("next")) {
                                        nextSubject.onNext(liveFeedInfo.withProgram(nowNextResult.get("next")));
                                    }
                                }))
                )
                .ignoreElements()
                .subscribe(() -> {
                }, Functions.ERROR_CONSUMER);
    }

}
