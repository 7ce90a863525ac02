/*
 * Stores one immutable LiveFeedInfo snapshot of six values, created only through the nested
 * Builder because the constructor is private. A Builder is filled from scratch or copied from an
 * existing instance via toBuilder, changed through its setters or public fields, and turned into a
 * new instance by build. build demands currentProgram and stations and lets the other four values
 * stay null. equals and hashCode cover all six values.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

final class AutoValue_LiveFeedInfo extends LiveFeedInfo {

  private final @Nullable String callSign;

  private final @Nullable String time;

  private final LiveProgram currentProgram;

  private final @Nullable LiveProgram nextProgram;

  private final JsonObject stations;

  private final @Nullable Long endRestartTime;

  /**
   * Performs no null checks itself; build, its caller within this class, verifies the two required
   * values before calling it.
   */
  private AutoValue_LiveFeedInfo(
      @Nullable String callSign,
      @Nullable String time,
      LiveProgram currentProgram,
      @Nullable LiveProgram nextProgram,
      JsonObject stations,
      @Nullable Long endRestartTime) {
    this.callSign = callSign;
    this.time = time;
    this.currentProgram = currentProgram;
    this.nextProgram = nextProgram;
    this.stations = stations;
    this.endRestartTime = endRestartTime;
  }

  @Override
  public @Nullable String callSign() {
    return callSign;
  }

  @Override
  public @Nullable String time() {
    return time;
  }

  @Override
  public LiveProgram currentProgram() {
    return currentProgram;
  }

  @Override
  public @Nullable LiveProgram nextProgram() {
    return nextProgram;
  }

  @Override
  public JsonObject stations() {
    return stations;
  }

  @Override
  public @Nullable Long endRestartTime() {
    return endRestartTime;
  }

  @Override
  public String toString() {
    return "LiveFeedInfo{"
        + "callSign=" + callSign + ", "
        + "time=" + time + ", "
        + "currentProgram=" + currentProgram + ", "
        + "nextProgram=" + nextProgram + ", "
        + "stations=" + stations + ", "
        + "endRestartTime=" + endRestartTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveFeedInfo) {
      LiveFeedInfo that = (LiveFeedInfo) o;
      // Nullable values match when both are null or when they are equal. currentProgram and
      // stations are dereferenced directly, since build guarantees they are set.
      return (this.callSign == null ? that.callSign() == null : this.callSign.equals(that.callSign()))
          && (this.time == null ? that.time() == null : this.time.equals(that.time()))
          && this.currentProgram.equals(that.currentProgram())
          && (this.nextProgram == null ? that.nextProgram() == null : this.nextProgram.equals(that.nextProgram()))
          && this.stations.equals(that.stations())
          && (this.endRestartTime == null ? that.endRestartTime() == null : this.endRestartTime.equals(that.endRestartTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (callSign == null) ? 0 : callSign.hashCode();
    h$ *= 1000003;
    h$ ^= (time == null) ? 0 : time.hashCode();
    h$ *= 1000003;
    h$ ^= currentProgram.hashCode();
    h$ *= 1000003;
    h$ ^= (nextProgram == null) ? 0 : nextProgram.hashCode();
    h$ *= 1000003;
    // stations is a Gson JsonObject, so its contribution to hash and equality follows its JSON
    // members rather than object identity.
    h$ ^= stations.hashCode();
    h$ *= 1000003;
    h$ ^= (endRestartTime == null) ? 0 : endRestartTime.hashCode();
    return h$;
  }

  @Override
  public LiveFeedInfo.Builder toBuilder() {
    return new AutoValue_LiveFeedInfo.Builder(this);
  }

  /**
   * Fields are public, so currentProgram, nextProgram and stations, which have no setter here, can
   * be assigned directly before build.
   */
  public static final class Builder extends LiveFeedInfo.Builder {
    public @Nullable String callSign;
    public @Nullable String time;
    public LiveProgram currentProgram;
    public @Nullable LiveProgram nextProgram;
    public JsonObject stations;
    public @Nullable Long endRestartTime;
    public Builder() {
    }
    /**
     * Copies each value through the source's accessors, so a source of any LiveFeedInfo subclass
     * works.
     */
    private Builder(LiveFeedInfo source) {
      this.callSign = source.callSign();
      this.time = source.time();
      this.currentProgram = source.currentProgram();
      this.nextProgram = source.nextProgram();
      this.stations = source.stations();
      this.endRestartTime = source.endRestartTime();
    }

    @Override
    public LiveFeedInfo.Builder setCallSign(@Nullable String callSign) {
      this.callSign = callSign;
      return this;
    }
    @Override
    public LiveFeedInfo.Builder setTime(@Nullable String time) {
      this.time = time;
      return this;
    }

    @Override
    public LiveFeedInfo.Builder setEndRestartTime(@Nullable Long endRestartTime) {
      this.endRestartTime = endRestartTime;
      return this;
    }
    @Override
    public LiveFeedInfo build() {
      // Collects every missing required name before failing. With both values absent the message
      // is "Missing required properties: currentProgram stations"; with only one absent, only that
      // name appears.
      String missing = "";
      if (this.currentProgram == null) {
        missing += " currentProgram";
      }
      if (this.stations == null) {
        missing += " stations";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LiveFeedInfo(
          this.callSign,
          this.time,
          this.currentProgram,
          this.nextProgram,
          this.stations,
          this.endRestartTime);
    }
  }

}
