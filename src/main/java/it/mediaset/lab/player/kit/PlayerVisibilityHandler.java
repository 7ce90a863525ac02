/*
 * Reacts to the player view becoming visible or hidden, using the visibility flag fixed at
 * construction. As a Consumer it either emits a resign event or, when not blocked, records the
 * time the view was hidden. On return it resumes playback, reloading stale on-demand content and
 * moving live content to its default position. As a Function it wraps a position into a deferred
 * release task.
 */
package it.mediaset.lab.player.kit;

import androidx.media3.common.BasePlayer;
import androidx.media3.exoplayer.ExoPlayer;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import it.mediaset.lab.sdk.Optional;

public final  class PlayerVisibilityHandler implements Consumer, Function {
    public final int mode;
    public final PlayerView view;
    /**
     * Fixed per instance, so showing and hiding are handled by separate handler objects.
     */
    public final boolean visible;

    public PlayerVisibilityHandler(PlayerView view, boolean visible, int mode) {
        this.mode = mode;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void accept(Object o) {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores its input and publishes a CHECK_RELEASING resign event carrying
                // the visibility flag.
                view.nowNextSubject.onNext(new Optional<>(new AutoValue_PlayerResignEvent(PlayerResignEvent.State.CHECK_RELEASING, visible, null)));
                return;
            default: {
                Boolean blocked = (Boolean) o;
                VideoPlayer player = view.videoPlayer;

                // While blocked, visibility changes are ignored entirely, including the recording
                // of the hidden time.
                if (!blocked) {
                    if (!visible) {
                        // The timestamp is kept until a later show reads it, and
                        // setPlayWhenReady(false) below then pauses playback.
                        view.hiddenSince = System.currentTimeMillis();
                    } else {
                        if (view.pendingResume) {
                            view.pendingResume = false;
                        }
                        MediaState state = view.currentMedia;
                        // On-demand content hidden for 19 minutes or more is reloaded from the current position
                        if (state != null
                                && (state.request() instanceof VODPlayRequest || view.currentMedia.request() instanceof RestartPlayRequest)
                                && view.hiddenSince != null && System.currentTimeMillis() >= view.hiddenSince + 1140000L) {
                            // Replay returns early, skipping setPlayWhenReady and the live seek.
                            // Example: a VOD request hidden at t and shown at t+1200000 ms is
                            // replayed from the current position, while one shown at t+600000 ms
                            // simply resumes.
                            view.replay(((MediaControlAdapter) view.playerControl).getCurrentPosition());
                            return;
                        }
                    }
                    // Playback resumes when the view is shown and pauses when it is hidden.
                    player.setPlayWhenReady(visible);
                    if (visible) {
                        MediaState state = view.currentMedia;
                        // Live content returns to the stream's default position instead of where
                        // playback paused, and this step is skipped when no ExoPlayer instance
                        // exists.
                        if (state != null && state.request() instanceof LivePlayRequest) {
                            ExoPlayer exoPlayer = player.corePlayer.player;
                            if (exoPlayer != null) {
                                ((BasePlayer) exoPlayer).seekToDefaultPosition();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        Long position = (Long) o;

        // The core player release is deferred into a Completable, so nothing runs until it is
        // subscribed.
        return new CompletableFromRunnable(new PlayerTask(view, visible, position));
    }
}
