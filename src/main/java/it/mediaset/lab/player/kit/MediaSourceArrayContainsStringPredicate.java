/*
 * Tests a polled value for the condition that ends the live now/next polling, choosing the test by
 * kind.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;

/**
 * The stop conditions of the live now/next polling (PlaybackWatcher); the kind picks the test.
 * Kind 4 takes a merged LiveFeedInfo, any other kind a PlayerStateEvent of the local or cast
 * player.
 */
public final class MediaSourceArrayContainsStringPredicate implements Predicate {
    public final int kind;

    public MediaSourceArrayContainsStringPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        // The item's type must match the kind, a LiveFeedInfo for 4 and a PlayerStateEvent
        // otherwise, or the cast throws ClassCastException.
        switch (kind) {
            case 4:
                // A feed that carries a restart end time (the restarted program is over) is the
                // last one polled.
                return ((LiveFeedInfo) o).endRestartTime() != null;
            default:
                // The player reached the end (state 4, also what the cast player reports when it
                // finished).
                return ((PlayerStateEvent) o).getState() == 4;
        }
    }
}
