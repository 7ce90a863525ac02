/*
 * Immutable value pairing a tracker id string with an active flag, stored in fields named
 * trackerState and hasUserData and read back through getTrackerId() and isActive(). Instances come
 * from the public constructor or from Builder.build(). toBuilder() copies both fields into a new
 * Builder, so a variant can be made without changing the original.
 */
package it.mediaset.lab.analytics.kit.internal;

final class AutoValue_TrackerInfoState extends TrackerInfoState {

  public final String trackerState;

  public final boolean hasUserData;

  public AutoValue_TrackerInfoState(
      String trackerState,
      boolean hasUserData) {
    this.trackerState = trackerState;
    this.hasUserData = hasUserData;
  }

  @Override
  public final boolean isActive() {
    return hasUserData;
  }

  @Override
  public final String getTrackerId() {
    return trackerState;
  }

  @Override
  public final String toString() {
    return "TrackerInfoState{"
        + "trackerState=" + trackerState + ", "
        + "hasUserData=" + hasUserData
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackerInfoState) {
      TrackerInfoState that = (TrackerInfoState) o;
      // build() rejects a null trackerState, so a null can reach this point only through the
      // public constructor; in that case equals and hashCode throw NullPointerException.
      return this.trackerState.equals(that.getTrackerId())
          && this.hasUserData == that.isActive();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= trackerState.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= hasUserData ? 1231 : 1237;
    return h$;
  }

  @Override
  public final TrackerInfoState.Builder toBuilder() {
    AutoValue_TrackerInfoState.Builder builder = new AutoValue_TrackerInfoState.Builder();
    builder.trackerState = trackerState;
    builder.hasUserData = hasUserData;
    return builder;
  }

  public static final class Builder extends TrackerInfoState.Builder {
    public String trackerState;
    /**
     * Boxed so that null marks a value never set. setActive() can store only TRUE, so a fresh
     * builder needs setActive() before build(), while a builder from toBuilder() keeps the copied
     * value, false included.
     */
    public Boolean hasUserData;

    @Override
    public final TrackerInfoState.Builder setTrackerId(String trackerId) {
      this.trackerState = trackerId;
      return this;
    }

    @Override
    public final TrackerInfoState.Builder setActive() {
      this.hasUserData = Boolean.TRUE;
      return this;
    }

    @Override
    public final TrackerInfoState build() {
      // Collects every missing name before throwing; for example, an empty builder fails with
      // "Missing required properties: trackerState hasUserData".
      String missing = "";
      if (this.trackerState == null) {
        missing += " trackerState";
      }
      if (this.hasUserData == null) {
        missing += " hasUserData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TrackerInfoState(
          this.trackerState,
          this.hasUserData);
    }
  }

}
