/*
 * Carries seven optional buffering and seek settings as an immutable value, split into a live
 * group and a vod group. The nested Builder collects each value through its own chained setter,
 * and build() passes all seven to the private constructor in one fixed order. No setter and no
 * build() call checks for null or range, so an unset property reads back as null. toString, equals
 * and hashCode all walk the properties in that same constructor order rather than in field
 * declaration order.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_StreamingSettings extends StreamingSettings {

  /**
   * Fields are declared in a different order from the constructor parameters; only the parameter
   * order matters for how values are assigned.
   */
  private final Integer liveBufferBehind;

  private final Integer liveRebufferingGoal;

  private final Integer liveBufferingGoal;

  private final Integer vodBufferBehind;

  private final Integer vodRebufferingGoal;

  private final Integer vodBufferingGoal;

  private final Integer liveSeekBackTime;

  /**
   * All seven parameters are Integer, so the compiler cannot catch two swapped arguments. This
   * order must match the argument list in Builder.build() exactly, or values silently land in the
   * wrong property.
   */
  private AutoValue_StreamingSettings(
      @Nullable Integer liveRebufferingGoal,
      @Nullable Integer liveBufferingGoal,
      @Nullable Integer liveBufferBehind,
      @Nullable Integer liveSeekBackTime,
      @Nullable Integer vodRebufferingGoal,
      @Nullable Integer vodBufferingGoal,
      @Nullable Integer vodBufferBehind) {
    this.liveRebufferingGoal = liveRebufferingGoal;
    this.liveBufferingGoal = liveBufferingGoal;
    this.liveBufferBehind = liveBufferBehind;
    this.liveSeekBackTime = liveSeekBackTime;
    this.vodRebufferingGoal = vodRebufferingGoal;
    this.vodBufferingGoal = vodBufferingGoal;
    this.vodBufferBehind = vodBufferBehind;
  }

  @Nullable
  @Override
  public Integer liveRebufferingGoal() {
    return liveRebufferingGoal;
  }

  @Nullable
  @Override
  public Integer liveBufferingGoal() {
    return liveBufferingGoal;
  }

  @Nullable
  @Override
  public Integer liveBufferBehind() {
    return liveBufferBehind;
  }

  @Nullable
  @Override
  public Integer vodBufferBehind() {
    return vodBufferBehind;
  }

  @Nullable
  @Override
  public Integer vodRebufferingGoal() {
    return vodRebufferingGoal;
  }

  @Nullable
  @Override
  public Integer vodBufferingGoal() {
    return vodBufferingGoal;
  }

  @Nullable
  @Override
  public Integer liveSeekBackTime() {
    return liveSeekBackTime;
  }

  @Override
  public String toString() {
    return "StreamingSettings{"
        + "liveRebufferingGoal=" + liveRebufferingGoal + ", "
        + "liveBufferingGoal=" + liveBufferingGoal + ", "
        + "liveBufferBehind=" + liveBufferBehind + ", "
        + "liveSeekBackTime=" + liveSeekBackTime + ", "
        + "vodRebufferingGoal=" + vodRebufferingGoal + ", "
        + "vodBufferingGoal=" + vodBufferingGoal + ", "
        + "vodBufferBehind=" + vodBufferBehind
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any StreamingSettings and reads its values through accessors. A null on one side
    // equals only a null on the other, so an unset property never matches a set one, even one set
    // to 0.
    if (o instanceof StreamingSettings) {
      StreamingSettings that = (StreamingSettings) o;
      return ((this.liveRebufferingGoal == null) ? (that.liveRebufferingGoal() == null) : this.liveRebufferingGoal.equals(that.liveRebufferingGoal()))
           && ((this.liveBufferingGoal == null) ? (that.liveBufferingGoal() == null) : this.liveBufferingGoal.equals(that.liveBufferingGoal()))
           && ((this.liveBufferBehind == null) ? (that.liveBufferBehind() == null) : this.liveBufferBehind.equals(that.liveBufferBehind()))
           && ((this.liveSeekBackTime == null) ? (that.liveSeekBackTime() == null) : this.liveSeekBackTime.equals(that.liveSeekBackTime()))
           && ((this.vodRebufferingGoal == null) ? (that.vodRebufferingGoal() == null) : this.vodRebufferingGoal.equals(that.vodRebufferingGoal()))
           && ((this.vodBufferingGoal == null) ? (that.vodBufferingGoal() == null) : this.vodBufferingGoal.equals(that.vodBufferingGoal()))
           && ((this.vodBufferBehind == null) ? (that.vodBufferBehind() == null) : this.vodBufferBehind.equals(that.vodBufferBehind()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is multiplied by 1000003 once for every property folded after it, so the same
    // value placed in a different property shifts the hash differently. Null contributes 0 but
    // still takes its multiply step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (liveRebufferingGoal == null) ? 0 : this.liveRebufferingGoal.hashCode();
    h$ *= 1000003;
    h$ ^= (liveBufferingGoal == null) ? 0 : this.liveBufferingGoal.hashCode();
    h$ *= 1000003;
    h$ ^= (liveBufferBehind == null) ? 0 : this.liveBufferBehind.hashCode();
    h$ *= 1000003;
    h$ ^= (liveSeekBackTime == null) ? 0 : this.liveSeekBackTime.hashCode();
    h$ *= 1000003;
    h$ ^= (vodRebufferingGoal == null) ? 0 : this.vodRebufferingGoal.hashCode();
    h$ *= 1000003;
    h$ ^= (vodBufferingGoal == null) ? 0 : this.vodBufferingGoal.hashCode();
    h$ *= 1000003;
    h$ ^= (vodBufferBehind == null) ? 0 : this.vodBufferBehind.hashCode();
    return h$;
  }

  /**
   * Mutable and reusable: each setter overwrites its stored value and returns this for chaining.
   */
  public static final class Builder extends StreamingSettings.Builder {

    private Integer liveRebufferingGoal;

    private Integer liveBufferingGoal;

    private Integer liveBufferBehind;

    private Integer liveSeekBackTime;

    private Integer vodRebufferingGoal;

    private Integer vodBufferingGoal;

    private Integer vodBufferBehind;

    @Override
    public StreamingSettings.Builder liveRebufferingGoal(Integer liveRebufferingGoal) {
      this.liveRebufferingGoal = liveRebufferingGoal;
      return this;
    }

    @Override
    public StreamingSettings.Builder liveBufferingGoal(Integer liveBufferingGoal) {
      this.liveBufferingGoal = liveBufferingGoal;
      return this;
    }

    @Override
    public StreamingSettings.Builder liveBufferBehind(Integer liveBufferBehind) {
      this.liveBufferBehind = liveBufferBehind;
      return this;
    }

    @Override
    public StreamingSettings.Builder liveSeekBackTime(Integer liveSeekBackTime) {
      this.liveSeekBackTime = liveSeekBackTime;
      return this;
    }

    @Override
    public StreamingSettings.Builder vodRebufferingGoal(Integer vodRebufferingGoal) {
      this.vodRebufferingGoal = vodRebufferingGoal;
      return this;
    }

    @Override
    public StreamingSettings.Builder vodBufferingGoal(Integer vodBufferingGoal) {
      this.vodBufferingGoal = vodBufferingGoal;
      return this;
    }

    @Override
    public StreamingSettings.Builder vodBufferBehind(Integer vodBufferBehind) {
      this.vodBufferBehind = vodBufferBehind;
      return this;
    }

    /**
     * Never throws for missing values; on a fresh builder it yields an instance whose seven
     * accessors all return null.
     */
    @Override
    public StreamingSettings build() {
      return new AutoValue_StreamingSettings(
          this.liveRebufferingGoal,
          this.liveBufferingGoal,
          this.liveBufferBehind,
          this.liveSeekBackTime,
          this.vodRebufferingGoal,
          this.vodBufferingGoal,
          this.vodBufferBehind);
    }
  }

}
