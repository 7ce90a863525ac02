/*
 * Converts millisecond positions into PLAYHEAD_UPDATE states for an RxJava map step.
 */
package it.mediaset.lab.core.player;

import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;

import io.reactivex.functions.Function;

/**
 * Turns a playback position (ms) of the core player into a playhead update, in seconds, for an
 * SSAI session.
 */
public final class PlayerPositionMapper implements Function<Long, PlayerState> {

    public final CorePlayer corePlayer;

    public PlayerPositionMapper(CorePlayer corePlayer) {
        this.corePlayer = corePlayer;
    }

    @Override
    public final PlayerState apply(Long position) {
        // Integer division truncates before the int cast, so 2999 ms gives 2 and 3000 ms gives 3.
        return new PlayerState(PlaybackState.PLAYHEAD_UPDATE, (int) (position / 1000L));
    }
}
