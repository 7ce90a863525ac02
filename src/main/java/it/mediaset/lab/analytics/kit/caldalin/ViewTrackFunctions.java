/*
 * One class serves as both a one-argument mapper and a two-argument combiner; the interface a
 * caller uses it through picks which apply runs.
 */
package it.mediaset.lab.analytics.kit.caldalin;

import android.util.Pair;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import it.mediaset.lab.analytics.kit.internal.UserEventInfo;
import it.mediaset.lab.sdk.Optional;

/**
 * Steps of the Caldalin page view chain: kind 0 pairs the tracker values with the user values,
 * kind 1 turns the latest user identity artifact into an optional user info.
 */
public final class ViewTrackFunctions implements Function<Object, Object>, BiFunction<Object, Object, Object> {

    public final int kind;

    public ViewTrackFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object artifact) {
        // Anything that is not a UserEventInfo, null included, maps to Optional.EMPTY, so the
        // result is never null.
        return artifact instanceof UserEventInfo ? Optional.of((UserEventInfo) artifact) : Optional.EMPTY;
    }

    @Override
    public Object apply(Object first, Object second) {
        // Order is kept: first becomes pair.first and second becomes pair.second.
        return Pair.create(first, second);
    }
}
