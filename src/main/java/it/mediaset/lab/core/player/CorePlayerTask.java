/*
 * Rebuilds a VideoCorePlayer and reloads its last media source, but only once the Completable
 * returned by call is subscribed.
 */
package it.mediaset.lab.core.player;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

/**
 * Deferred core player tasks. Kind 1 restores a released player: builds it again and prepares
 * the last media source at the position saved on release (startPosition).
 */
public final class CorePlayerTask implements Callable<CompletableSource> {

    public final VideoCorePlayer corePlayer;
    public final int kind;

    public CorePlayerTask(VideoCorePlayer corePlayer, int kind) {
        this.corePlayer = corePlayer;
        this.kind = kind;
    }

    @Override
    public final CompletableSource call() {
        // fromAction runs these steps in order, once per subscription. A throw from any of them,
        // including the missing-source check, ends the Completable with that error rather than
        // reaching the caller.
        return Completable.fromAction(() -> {
            corePlayer.setupPlayer();
            corePlayer.initPlayer();
            if (corePlayer.sourceInfo == null) {
                throw new IllegalStateException("No media source to restore");
            }
            corePlayer.player.setMediaSource(corePlayer.buildMediaSource(), corePlayer.startPosition);
            corePlayer.player.prepare();
        });
    }
}
