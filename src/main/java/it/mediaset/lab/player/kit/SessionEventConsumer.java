/*
 * Releases the SSAI session manager whenever an item arrives.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;

/**
 * SSAISessionManager's consumers: kind 1 releases the session once the player is released.
 */
final class SessionEventConsumer implements Consumer {

    public final SSAISessionManager manager;
    public final int kind;

    SessionEventConsumer(SSAISessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // The item itself is ignored, so every emission calls release, not only the first.
        manager.release();
    }
}
