/*
 * Filters lifecycle events down to the destroy event.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.RxAllActivityLifecycle;

/**
 * The player kit's lifecycle predicates. Kind 20: the activity is being destroyed.
 */
final class KitPredicate implements Predicate<Object> {

    public final int kind;

    KitPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object event) {
        // Every other event, null included, fails; the comparison is by identity.
        return event == RxAllActivityLifecycle.ActivityEvent.DESTROY;
    }
}
