package it.mediaset.lab.player.kit.internal.skin;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.MediaInfo;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;

/**
 * Value class; AutoValue generates equals, hashCode and toString from all seven properties.
 */
@AutoValue
public abstract class PlayerSkinState {

    @NonNull
    public static PlayerSkinState create(@NonNull MediaInfo mediaInfo,
                                  int reStartCount, @NonNull CastStateEvent castState, int elapsedTimeMillis,
                                  int totalTimeMillis, PlayerStateEvent playerState, @NonNull AdvSkinState advSkinState) {
        // Arguments bind by position: reStartCount fills index, elapsedTimeMillis fills count, and
        // totalTimeMillis fills progress. playerState lacks @Nullable, so AutoValue rejects null.
        return new AutoValue_PlayerSkinState(mediaInfo, reStartCount, castState, elapsedTimeMillis, totalTimeMillis, playerState, advSkinState);
    }

    @NonNull
    public abstract MediaInfo mediaInfo();

    public abstract int index();

    @NonNull
    public abstract CastStateEvent castState();
    public abstract int count();

    public abstract int progress();

    public abstract PlayerStateEvent playerState();

    @NonNull
    public abstract AdvSkinState advSkinState();
}
