/*
 * Holds one continue-watch save (content, player, position and duration) and turns it into the
 * backend call only when call runs, so building the object sends nothing.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.CompletableSource;

import java.util.concurrent.Callable;

/**
 * Deferred save of a continue-watch position on the backend, through the manager's handler.
 */
public final class ContinueWatchSave implements Callable<CompletableSource> {

    public final ContinueWatchManager manager;
    public final String contentId;
    public final String playerId;
    public final int position;
    public final int duration;

    public ContinueWatchSave(ContinueWatchManager manager, String contentId, String playerId, int position, int duration) {
        this.manager = manager;
        this.contentId = contentId;
        this.playerId = playerId;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public CompletableSource call() {
        // The handler is read from the manager at call time, and each call starts a new request
        // with the same captured values.
        return manager.handler.setContinueWatchProgress(contentId, playerId, position, duration);
    }
}
