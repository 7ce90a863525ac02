/*
 * Stores one immutable LiveProgram of seventeen values, built only through the nested Builder
 * because the constructor is private. build requires four of the values (id, guid, programId and
 * epgTitle); the other thirteen may be null. toBuilder copies an instance into a Builder so that a
 * changed copy can be made, for instance with a different program or restartUrl. equals, hashCode
 * and toString all cover the seventeen values in the same order.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.feed.ProgramInfo;

import java.util.List;

final class AutoValue_LiveProgram extends LiveProgram {

  private final String id;

  private final String guid;

  /**
   * startTime and endTime are boxed Long values that may be absent; nothing here checks their
   * order or range.
   */
  private final @Nullable Long startTime;

  private final @Nullable Long endTime;

  /**
   * ProgramInfo comes from the SDK feed package and takes part in equals and hashCode through its
   * own methods.
   */
  private final @Nullable ProgramInfo program;

  /**
   * The Boolean flags are boxed, so each has three states: true, false, or null when not set.
   */
  private final @Nullable Boolean restartAllowed;

  private final @Nullable String trafficLight;

  private final @Nullable String parentalRating;

  private final String programId;

  private final String epgTitle;

  private final @Nullable String restartUrl;

  private final @Nullable Long recordingStartTime;

  private final @Nullable Long recordingEndTime;

  private final @Nullable Long restartOffset;

  private final @Nullable String epgChannelPool;

  private final @Nullable Boolean isSubjectToBlackout;

  /**
   * The list reference is stored as given, so if that list is mutable, later changes made through
   * it show up in captionTypes, equals and hashCode.
   */
  private final @Nullable List<String> captionTypes;

  /**
   * Assigns values without checks; build, its caller within this class, verifies the four required
   * values first.
   */
  private AutoValue_LiveProgram(
      String id,
      String guid,
      @Nullable Long startTime,
      @Nullable Long endTime,
      @Nullable ProgramInfo program,
      @Nullable Boolean restartAllowed,
      @Nullable String trafficLight,
      @Nullable String parentalRating,
      String programId,
      String epgTitle,
      @Nullable String restartUrl,
      @Nullable Long recordingStartTime,
      @Nullable Long recordingEndTime,
      @Nullable Long restartOffset,
      @Nullable String epgChannelPool,
      @Nullable Boolean isSubjectToBlackout,
      @Nullable List<String> captionTypes) {
    this.id = id;
    this.guid = guid;
    this.startTime = startTime;
    this.endTime = endTime;
    this.program = program;
    this.restartAllowed = restartAllowed;
    this.trafficLight = trafficLight;
    this.parentalRating = parentalRating;
    this.programId = programId;
    this.epgTitle = epgTitle;
    this.restartUrl = restartUrl;
    this.recordingStartTime = recordingStartTime;
    this.recordingEndTime = recordingEndTime;
    this.restartOffset = restartOffset;
    this.epgChannelPool = epgChannelPool;
    this.isSubjectToBlackout = isSubjectToBlackout;
    this.captionTypes = captionTypes;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String guid() {
    return guid;
  }

  @Override
  public @Nullable Long startTime() {
    return startTime;
  }

  @Override
  public @Nullable Long endTime() {
    return endTime;
  }

  @Override
  public @Nullable ProgramInfo program() {
    return program;
  }

  @Override
  public @Nullable Boolean restartAllowed() {
    return restartAllowed;
  }

  @Override
  public @Nullable String trafficLight() {
    return trafficLight;
  }

  @Override
  public @Nullable String parentalRating() {
    return parentalRating;
  }

  @Override
  public String programId() {
    return programId;
  }

  @Override
  public String epgTitle() {
    return epgTitle;
  }

  @Override
  public @Nullable String restartUrl() {
    return restartUrl;
  }

  @Override
  public @Nullable Long recordingStartTime() {
    return recordingStartTime;
  }

  @Override
  public @Nullable Long recordingEndTime() {
    return recordingEndTime;
  }

  @Override
  public @Nullable Long restartOffset() {
    return restartOffset;
  }

  @Override
  public @Nullable String epgChannelPool() {
    return epgChannelPool;
  }

  @Override
  public @Nullable Boolean isSubjectToBlackout() {
    return isSubjectToBlackout;
  }

  @Override
  public @Nullable List<String> captionTypes() {
    return captionTypes;
  }

  @Override
  public String toString() {
    // Joins the values by string concatenation, so null values appear as "null" and captionTypes
    // prints through the list's own toString.
    return "LiveProgram{"
        + "id=" + id + ", "
        + "guid=" + guid + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "program=" + program + ", "
        + "restartAllowed=" + restartAllowed + ", "
        + "trafficLight=" + trafficLight + ", "
        + "parentalRating=" + parentalRating + ", "
        + "programId=" + programId + ", "
        + "epgTitle=" + epgTitle + ", "
        + "restartUrl=" + restartUrl + ", "
        + "recordingStartTime=" + recordingStartTime + ", "
        + "recordingEndTime=" + recordingEndTime + ", "
        + "restartOffset=" + restartOffset + ", "
        + "epgChannelPool=" + epgChannelPool + ", "
        + "isSubjectToBlackout=" + isSubjectToBlackout + ", "
        + "captionTypes=" + captionTypes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveProgram) {
      LiveProgram that = (LiveProgram) o;
      // The four required values are dereferenced directly, and each nullable value matches only
      // when both sides are null or equal. Comparison goes through the other object's accessors,
      // so any LiveProgram subclass holding the same values compares equal.
      return this.id.equals(that.id())
          && this.guid.equals(that.guid())
          && (this.startTime == null ? that.startTime() == null : this.startTime.equals(that.startTime()))
          && (this.endTime == null ? that.endTime() == null : this.endTime.equals(that.endTime()))
          && (this.program == null ? that.program() == null : this.program.equals(that.program()))
          && (this.restartAllowed == null ? that.restartAllowed() == null : this.restartAllowed.equals(that.restartAllowed()))
          && (this.trafficLight == null ? that.trafficLight() == null : this.trafficLight.equals(that.trafficLight()))
          && (this.parentalRating == null ? that.parentalRating() == null : this.parentalRating.equals(that.parentalRating()))
          && this.programId.equals(that.programId())
          && this.epgTitle.equals(that.epgTitle())
          && (this.restartUrl == null ? that.restartUrl() == null : this.restartUrl.equals(that.restartUrl()))
          && (this.recordingStartTime == null ? that.recordingStartTime() == null : this.recordingStartTime.equals(that.recordingStartTime()))
          && (this.recordingEndTime == null ? that.recordingEndTime() == null : this.recordingEndTime.equals(that.recordingEndTime()))
          && (this.restartOffset == null ? that.restartOffset() == null : this.restartOffset.equals(that.restartOffset()))
          && (this.epgChannelPool == null ? that.epgChannelPool() == null : this.epgChannelPool.equals(that.epgChannelPool()))
          && (this.isSubjectToBlackout == null ? that.isSubjectToBlackout() == null : this.isSubjectToBlackout.equals(that.isSubjectToBlackout()))
          && (this.captionTypes == null ? that.captionTypes() == null : this.captionTypes.equals(that.captionTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes values in the same order as equals, and each null contributes 0. For example, two
    // programs that differ only in startTime being null versus 0L get the same hash, since
    // Long.hashCode of 0L is 0, but equals still tells them apart.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    h$ *= 1000003;
    h$ ^= (startTime == null) ? 0 : startTime.hashCode();
    h$ *= 1000003;
    h$ ^= (endTime == null) ? 0 : endTime.hashCode();
    h$ *= 1000003;
    h$ ^= (program == null) ? 0 : program.hashCode();
    h$ *= 1000003;
    h$ ^= (restartAllowed == null) ? 0 : restartAllowed.hashCode();
    h$ *= 1000003;
    h$ ^= (trafficLight == null) ? 0 : trafficLight.hashCode();
    h$ *= 1000003;
    h$ ^= (parentalRating == null) ? 0 : parentalRating.hashCode();
    h$ *= 1000003;
    h$ ^= programId.hashCode();
    h$ *= 1000003;
    h$ ^= epgTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (restartUrl == null) ? 0 : restartUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (recordingStartTime == null) ? 0 : recordingStartTime.hashCode();
    h$ *= 1000003;
    h$ ^= (recordingEndTime == null) ? 0 : recordingEndTime.hashCode();
    h$ *= 1000003;
    h$ ^= (restartOffset == null) ? 0 : restartOffset.hashCode();
    h$ *= 1000003;
    h$ ^= (epgChannelPool == null) ? 0 : epgChannelPool.hashCode();
    h$ *= 1000003;
    h$ ^= (isSubjectToBlackout == null) ? 0 : isSubjectToBlackout.hashCode();
    h$ *= 1000003;
    h$ ^= (captionTypes == null) ? 0 : captionTypes.hashCode();
    return h$;
  }

  @Override
  public LiveProgram.Builder toBuilder() {
    return new AutoValue_LiveProgram.Builder(this);
  }

  /**
   * Every field is public, so values without a setter here, such as id or epgTitle, are assigned
   * directly on the builder before build.
   */
  public static final class Builder extends LiveProgram.Builder {
    public String id;
    public String guid;
    public @Nullable Long startTime;
    public @Nullable Long endTime;
    public @Nullable ProgramInfo program;
    public @Nullable Boolean restartAllowed;
    public @Nullable String trafficLight;
    public @Nullable String parentalRating;
    public String programId;
    public String epgTitle;
    public @Nullable String restartUrl;
    public @Nullable Long recordingStartTime;
    public @Nullable Long recordingEndTime;
    public @Nullable Long restartOffset;
    public @Nullable String epgChannelPool;
    public @Nullable Boolean isSubjectToBlackout;
    public @Nullable List<String> captionTypes;
    public Builder() {
    }
    /**
     * Reads each value through the source's accessors, so it works for any LiveProgram subclass.
     * When the source came from build, all four required values are already present.
     */
    private Builder(LiveProgram source) {
      this.id = source.id();
      this.guid = source.guid();
      this.startTime = source.startTime();
      this.endTime = source.endTime();
      this.program = source.program();
      this.restartAllowed = source.restartAllowed();
      this.trafficLight = source.trafficLight();
      this.parentalRating = source.parentalRating();
      this.programId = source.programId();
      this.epgTitle = source.epgTitle();
      this.restartUrl = source.restartUrl();
      this.recordingStartTime = source.recordingStartTime();
      this.recordingEndTime = source.recordingEndTime();
      this.restartOffset = source.restartOffset();
      this.epgChannelPool = source.epgChannelPool();
      this.isSubjectToBlackout = source.isSubjectToBlackout();
      this.captionTypes = source.captionTypes();
    }

    @Override
    public LiveProgram.Builder program(@Nullable ProgramInfo program) {
      this.program = program;
      return this;
    }

    @Override
    public LiveProgram.Builder restartUrl(@Nullable String restartUrl) {
      this.restartUrl = restartUrl;
      return this;
    }

    public LiveProgram build() {
      // Checks the required values in declaration order and collects every missing name. For
      // example, a builder with only id and guid set fails with "Missing required properties:
      // programId epgTitle". An empty string counts as present, since only null is tested.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.guid == null) {
        missing += " guid";
      }
      if (this.programId == null) {
        missing += " programId";
      }
      if (this.epgTitle == null) {
        missing += " epgTitle";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are passed in constructor order; several share the types String or Long, so two
      // of them swapped here would still compile.
      return new AutoValue_LiveProgram(
          this.id,
          this.guid,
          this.startTime,
          this.endTime,
          this.program,
          this.restartAllowed,
          this.trafficLight,
          this.parentalRating,
          this.programId,
          this.epgTitle,
          this.restartUrl,
          this.recordingStartTime,
          this.recordingEndTime,
          this.restartOffset,
          this.epgChannelPool,
          this.isSubjectToBlackout,
          this.captionTypes);
    }
  }

}
