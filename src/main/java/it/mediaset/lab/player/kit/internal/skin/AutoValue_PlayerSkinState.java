/*
 * Immutable snapshot of the player skin's inputs: media info, an internal view mode, cast event
 * and cast player state, asset state, player state event and ad skin state. All fields are final
 * and set once in the constructor, and the accessors return them directly. equals accepts any
 * PlayerSkinState and compares it through its accessors, and hashCode folds the same fields, so
 * equal snapshots always hash alike.
 */
package it.mediaset.lab.player.kit.internal.skin;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.MediaInfo;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;

final class AutoValue_PlayerSkinState extends PlayerSkinState {

  public final MediaInfo mediaInfo;

  public final int viewModeInternal;

  public final CastStateEvent castEvent;

  public final int castPlayerState;

  public final int assetState;

  public final PlayerStateEvent playerStateEvent;

  public final AdvSkinState advSkinState;

  public AutoValue_PlayerSkinState(
      MediaInfo mediaInfo,
      int viewModeInternal,
      CastStateEvent castEvent,
      int castPlayerState,
      int assetState,
      PlayerStateEvent playerStateEvent,
      AdvSkinState advSkinState) {
    this.mediaInfo = mediaInfo;
    this.viewModeInternal = viewModeInternal;
    // castEvent, playerStateEvent and advSkinState are required: a null one throws
    // NullPointerException naming the field, which lets equals and hashCode call them without
    // checks; mediaInfo and the ints are stored as given.
    if (castEvent == null) {
      throw new NullPointerException("Null castEvent");
    }
    this.castEvent = castEvent;
    this.castPlayerState = castPlayerState;
    this.assetState = assetState;
    if (playerStateEvent == null) {
      throw new NullPointerException("Null playerStateEvent");
    }
    this.playerStateEvent = playerStateEvent;
    if (advSkinState == null) {
      throw new NullPointerException("Null advSkinState");
    }
    this.advSkinState = advSkinState;
  }

  @Override
  public final MediaInfo mediaInfo() {
    return mediaInfo;
  }

  @Override
  public final int viewModeInternal() {
    return viewModeInternal;
  }

  @Override
  public final CastStateEvent castEvent() {
    return castEvent;
  }

  @Override
  public final int castPlayerState() {
    return castPlayerState;
  }

  @Override
  public final int assetState() {
    return assetState;
  }

  @Override
  public final PlayerStateEvent playerStateEvent() {
    return playerStateEvent;
  }

  @Override
  public final AdvSkinState advSkinState() {
    return advSkinState;
  }

  @Override
  public final String toString() {
    return "PlayerSkinState{"
         + "mediaInfo=" + mediaInfo + ", "
         + "viewModeInternal=" + viewModeInternal + ", "
         + "castEvent=" + castEvent + ", "
         + "castPlayerState=" + castPlayerState + ", "
         + "assetState=" + assetState + ", "
         + "playerStateEvent=" + playerStateEvent + ", "
         + "advSkinState=" + advSkinState
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PlayerSkinState implementation can be equal to this one, since the other side is read
    // only through its accessors; mediaInfo is the one field compared null-safely.
    if (o instanceof PlayerSkinState) {
      PlayerSkinState that = (PlayerSkinState) o;
      return ((this.mediaInfo == null) ? (that.mediaInfo() == null) : this.mediaInfo.equals(that.mediaInfo()))
           && this.viewModeInternal == that.viewModeInternal()
           && this.castEvent.equals(that.castEvent())
           && this.castPlayerState == that.castPlayerState()
           && this.assetState == that.assetState()
           && this.playerStateEvent.equals(that.playerStateEvent())
           && this.advSkinState.equals(that.advSkinState());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order by multiplying by 1000003 and then XOR-ing each
    // field's hash, with int overflow wrapping; a null mediaInfo contributes 0, so h$ is 1000003
    // after that first step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (mediaInfo == null) ? 0 : mediaInfo.hashCode();
    h$ *= 1000003;
    h$ ^= viewModeInternal;
    h$ *= 1000003;
    h$ ^= castEvent.hashCode();
    h$ *= 1000003;
    h$ ^= castPlayerState;
    h$ *= 1000003;
    h$ ^= assetState;
    h$ *= 1000003;
    h$ ^= playerStateEvent.hashCode();
    h$ *= 1000003;
    h$ ^= advSkinState.hashCode();
    return h$;
  }

}
