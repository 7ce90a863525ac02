/*
 * Converts player updates for the live session's analytics source, choosing by kind. Position
 * states are dispatched unchanged, raw state events are turned into PlaybackState values, and
 * errors are logged. The adapter's analytics source and state field are the shared outputs.
 */
package it.mediaset.lab.player.kit;

import android.util.Log;

import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;

/**
 * Feeds the player's position (kind 0) and state (kind 2) to the live session's player event
 * source; kind 1 is the shared error consumer.
 */
final class VelnodexErrorConsumer implements Consumer {

    public final VelnodexAdapter adapter;
    public final int kind;

    VelnodexErrorConsumer(VelnodexAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                // The value must already be a PlayerState, as it is cast without a check.
                adapter.analyticsEvents.dispatch((PlayerState) o);
                return;
            case 1:
                // Logged only; the stream that failed has already ended.
                Log.e("SSAISessionManager", "player updates failed", (Throwable) o);
                return;
            default:
                PlayerStateEvent event = (PlayerStateEvent) o;
                PlaybackState state;
                // media3 states: 2 buffering, 3 ready, 4 ended, 1 idle
                if (event.getState() == 3) {
                    // Example: state 3 while playing gives PLAYING and state 3 while paused gives
                    // PAUSED. States 4 and 1 give STOPPED, and 2 or any other value gives
                    // INITIALISING.
                    state = event.isPlaying() ? PlaybackState.PLAYING : PlaybackState.PAUSED;
                } else if (event.getState() == 4 || event.getState() == 1) {
                    state = PlaybackState.STOPPED;
                } else {
                    state = PlaybackState.INITIALISING;
                }
                // The raw state number is stored on the adapter before the translated state is
                // dispatched.
                adapter.state = event.getState();
                adapter.analyticsEvents.dispatch(new PlayerState(state, null));
        }
    }
}
