/*
 * An immutable snapshot of the skin's inputs: media, view mode, cast state, cast player state,
 * asset state, player state and ad skin state. AutoValue generates the subclass, including equals,
 * hashCode and toString over all seven properties, so two snapshots with equal inputs compare
 * equal.
 */
package it.mediaset.lab.player.kit.internal.skin;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.MediaInfo;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;

@AutoValue
public abstract class PlayerSkinState {

    /**
     * The arguments must stay in the same order as the abstract accessors below, because the
     * generated constructor takes them positionally.
     */
    @NonNull
    public static PlayerSkinState create(@NonNull MediaInfo mediaInfo,
                                  int viewMode, @NonNull CastStateEvent castState, int castPlayerState,
                                  int assetState, PlayerStateEvent playerState, @NonNull AdvSkinState advSkinState) {
        // playerState lacks @Nullable, so AutoValue rejects null.
        return new AutoValue_PlayerSkinState(mediaInfo, viewMode, castState, castPlayerState, assetState, playerState, advSkinState);
    }

    @NonNull
    public abstract MediaInfo mediaInfo();

    public abstract int viewModeInternal();

    @NonNull
    public abstract CastStateEvent castEvent();

    public abstract int castPlayerState();

    public abstract int assetState();

    public abstract PlayerStateEvent playerStateEvent();

    @NonNull
    public abstract AdvSkinState advSkinState();
}
