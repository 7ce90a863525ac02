/*
 * Pauses the view when the resume delay is subscribed and builds the completable that later
 * restores the saved playing state.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The two steps of the delayed resume PlayerEventHandler2 schedules when the view goes to the
 * background: kind 0 holds the player paused (not by the user) while the timer runs, kind 2 gives
 * back the playing state the player had before.
 */
final class PlaybackResumeHandler implements Consumer<Disposable>, Function<Object, CompletableSource> {

    public final PlayerView view;
    public final boolean wasPlaying;
    public final int kind;

    PlaybackResumeHandler(PlayerView view, boolean wasPlaying, int kind) {
        this.view = view;
        this.wasPlaying = wasPlaying;
        this.kind = kind;
    }

    @Override
    public final void accept(Disposable disposable) {
        // Runs on subscription, so the pause starts together with the timer, before any delay has
        // passed.
        view.updatePlayWhenReady(false, false);
    }

    @Override
    public final CompletableSource apply(Object state) {
        // fromAction holds the restore back until the completable is subscribed. The incoming
        // value is ignored, and wasPlaying, captured at construction, decides whether playback
        // resumes.
        return Completable.fromAction(() -> view.updatePlayWhenReady(wasPlaying, false));
    }
}
