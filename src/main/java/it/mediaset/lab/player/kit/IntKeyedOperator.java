/*
 * Provides four SSAI combining steps, one per implemented interface. They are a mapper to the
 * release flag, a pairing of that flag with the latest event id, a filter on the pair, and the
 * builder of the session request url.
 */
package it.mediaset.lab.player.kit;

import android.net.Uri;

import androidx.core.util.Pair;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.PlayerReleaseEvent;

/**
 * SSAISessionManager's combining steps, one per kind.
 */
final class IntKeyedOperator implements Function, BiFunction, Predicate, Function4 {

    public final int kind;

    IntKeyedOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // kind 16: player release event -> whether the player was released
        return ((PlayerReleaseEvent) o).isReleased();
    }

    /**
     * The pair is androidx's Pair with the release flag first and the event id second; the filter
     * below reads first.
     */
    @Override
    public final Object apply(Object released, Object eventId) {
        // kind 7: pairs the release flag with the latest session event id
        return new Pair<>((Boolean) released, (String) eventId);
    }

    /**
     * Boolean.TRUE.equals is false both for a false flag and for a null one, so only an explicit
     * true passes.
     */
    @Override
    public final boolean test(Object o) {
        // kind 8: only a released player goes on
        return Boolean.TRUE.equals(((Pair) o).first);
    }

    /**
     * Uri.Builder encodes each value and appends userAgent, appName and vastUrl in that order,
     * after any query the base url already has. Each argument must be a String, or the cast
     * throws.
     */
    @Override
    public final Object apply(Object baseUrl, Object userAgent, Object appName, Object vastUrl) {
        // kind 9: the session request url: the provider base url with the client and VAST url
        return Uri.parse((String) baseUrl).buildUpon()
                .appendQueryParameter("userAgent", (String) userAgent)
                .appendQueryParameter("appName", (String) appName)
                .appendQueryParameter("vastUrl", (String) vastUrl)
                .build().toString();
    }
}
