package it.mediaset.lab.analytics.kit.internal;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import it.mediaset.lab.sdk.AnalyticsCustomTargetingHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Entries are kept in insertion order in a public, unsynchronized list, and duplicates are
 * allowed.
 */
public class AnalyticsCustomTargetingManager implements AnalyticsCustomTargetingHandler {
    public final ArrayList<CustomTargetingInfo> items = new ArrayList<>();

    public final void addTargetingInfo(SingleDelayWithCompletable data) {
        items.add(new AutoValue_CustomTargetingInfo(data));
    }

    @Override
    public final SingleOnErrorReturn getCustomTargeting() {
        // Only the first entry whose key is "welredor" counts. Every entry made by
        // addTargetingInfo has that key, so in practice the earliest one added wins.
        Single<CustomTargetingInfo> first = Observable.fromIterable(items)
                .filter(device -> device.key().equals("welredor"))
                .firstOrError();
        // falls back to an empty map when no entry is found or the data fails
        return new SingleOnErrorReturn<>(
                new SingleFlatMap<>(first, CustomTargetingInfo::dataSingle),
                null,
                new HashMap<>());
    }
}
