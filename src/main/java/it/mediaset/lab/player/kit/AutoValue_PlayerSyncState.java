/*
 * Immutable triple of state strings for asset, ads and player, all of them required, with equality
 * and hashing by value.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_PlayerSyncState extends PlayerSyncState {

  public final String assetState;

  public final String adsState;

  public final String playerState;

  public AutoValue_PlayerSyncState(
      String assetState,
      String adsState,
      String playerState) {
    // Checks run in argument order, and each field is stored only after its check passes. So if
    // both adsState and playerState are null, the exception names adsState.
    if (assetState == null) {
      throw new NullPointerException("Null assetState");
    }
    this.assetState = assetState;
    if (adsState == null) {
      throw new NullPointerException("Null adsState");
    }
    this.adsState = adsState;
    if (playerState == null) {
      throw new NullPointerException("Null playerState");
    }
    this.playerState = playerState;
  }

  /**
   * getTarget() returns assetState, getSource() returns adsState and getLabel() returns
   * playerState, and equals reads the other object through these same getters.
   */
  @Override
  public final String getTarget() {
    return assetState;
  }

  @Override
  public final String getSource() {
    return adsState;
  }

  @Override
  public final String getLabel() {
    return playerState;
  }

  @Override
  public final String toString() {
    return "PlayerSyncState{"
        + "assetState=" + assetState + ", "
        + "adsState=" + adsState + ", "
        + "playerState=" + playerState
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerSyncState) {
      PlayerSyncState that = (PlayerSyncState) o;
      return this.assetState.equals(that.getTarget())
          && this.adsState.equals(that.getSource())
          && this.playerState.equals(that.getLabel());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= assetState.hashCode();
    h$ *= 1000003;
    h$ ^= adsState.hashCode();
    h$ *= 1000003;
    h$ ^= playerState.hashCode();
    return h$;
  }

}
