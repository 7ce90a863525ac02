/*
 * Pushes each error it maps onto the view's error subject and answers with the fixed action value.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.Optional;

/**
 * Kind 14: a cast player error reported while casting goes to the view's error stream; the cast
 * state value that led here is passed on.
 */
final class IndexedMapper implements Function<Object, Object> {

    public final int kind;
    public final PlayerView player;
    public final Integer action;

    IndexedMapper(int kind, PlayerView player, Integer action) {
        this.kind = kind;
        this.player = player;
        this.action = action;
    }

    @Override
    public final Object apply(Object error) {
        // The error is published before the value is returned, so error subscribers see it before
        // the stream goes on.
        player.errorManager.errors.onNext(Optional.of(error));
        return action;
    }
}
