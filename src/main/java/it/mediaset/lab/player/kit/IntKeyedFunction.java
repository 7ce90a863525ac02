/*
 * Maps and filters SSAI session values; the kind chosen at construction picks apply's conversion.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.Optional;

/**
 * SSAISessionManager's stream steps, one per kind.
 */
final class IntKeyedFunction implements Function, Predicate {

    public final int kind;

    IntKeyedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // Only kinds 10 and 17 convert; any other kind throws IllegalStateException from apply.
        switch (kind) {
            case 10:
                // session event -> its event id
                return ((SSAIManagerEvent) o).event();
            case 17:
                // the app's VAST setting -> its url, "" when none is set
                Optional vast = (Optional) o;
                return vast.isPresent() ? vast.get() : "";
            default:
                throw new IllegalStateException("IntKeyedFunction kind " + kind);
        }
    }

    /**
     * A null id fails just as an empty one does, because TextUtils.isEmpty treats both alike.
     */
    @Override
    public final boolean test(Object o) {
        // kind 9: only real session events pass; the seed event has an empty id
        return !TextUtils.isEmpty(((SSAIManagerEvent) o).event());
    }
}
