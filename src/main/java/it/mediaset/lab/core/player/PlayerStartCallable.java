/*
 * Builds, on demand, a Completable that readies a player: index 0 creates the player only when
 * none exists, and any other index rebuilds a VideoCorePlayer and queues two playback tasks.
 */
package it.mediaset.lab.core.player;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import java.util.concurrent.Callable;

public final class PlayerStartCallable implements Callable {

    public final CorePlayer player;
    public final int callerIndex;

    public PlayerStartCallable(CorePlayer player, int callerIndex) {
        this.callerIndex = callerIndex;
        this.player = player;
    }

    @Override
    public final Object call() {
        // Only 0 takes the lazy path; every other value, negatives included, takes the video path.
        switch (callerIndex) {
            case 0:
                return this.startCallable();
            default:
                return this.videoStartCallable();
        }
    }

    private Completable startCallable() {
        if (player.player == null) {
            player.setupPlayer();
            player.initPlayer();
        }
        // Completes at once, with no work left for the subscriber.
        return CompletableEmpty.INSTANCE;
    }

    /**
     * Setup runs when call() runs, not on subscription; tasks 0 and 1 run in that order only once
     * the result is subscribed.
     */
    private Completable videoStartCallable() {
        ((VideoCorePlayer) player).setupPlayer();
        ((VideoCorePlayer) player).initPlayer();
        return new CompletableFromRunnable(new PlaybackTask((VideoCorePlayer) player, 0)).andThen(new CompletableFromRunnable(new PlaybackTask((VideoCorePlayer) player, 1)));
    }
}
