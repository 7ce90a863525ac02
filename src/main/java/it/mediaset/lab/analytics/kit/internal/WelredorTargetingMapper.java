package it.mediaset.lab.analytics.kit.internal;

import android.util.Pair;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.model.UserEvent;

/**
 * One class serves three roles. test() keeps only the "welredor" provider; apply(1) picks the
 * targeting when type is 1; the two-argument apply pairs a user event with consent info.
 */
public final class WelredorTargetingMapper implements Predicate, Function, BiFunction {

    public final int type;

    public WelredorTargetingMapper(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object it) {
        // The comparison is case-sensitive, and key() must not be null.
        return ((CustomTargetingInfo) it).key().equals("welredor");
    }

    @Override
    public final Object apply(Object item) {
        switch (type) {
            case 1:
                return ((CustomTargetingInfo) item).dataSingle();
            // For any type other than 1, the item must be a UserEvent or a ClassCastException is
            // thrown.
            default:
                return Optional.of((UserEvent) item);
        }
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        return new Pair((Optional) t1, (RTILabConsentInfo) t2);
    }


}
