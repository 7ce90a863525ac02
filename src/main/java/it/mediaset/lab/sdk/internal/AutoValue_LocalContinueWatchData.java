/*
 * Generated value class for a continue-watching record: guid, feed id, position, duration and
 * three flags. Instances come only from the nested Builder, either empty or seeded from a record
 * through toBuilder. build checks that all seven properties are set before it calls the private
 * constructor. Equality and hashing cover every field.
 */
package it.mediaset.lab.sdk.internal;

final class AutoValue_LocalContinueWatchData extends LocalContinueWatchData {

  private final String guid;
  private final String feedId;
  private final int position;
  private final int duration;
  private final boolean isSync;
  private final boolean completed;
  private final boolean toBeDelete;

  /**
   * Private: Builder.build is the only caller, and it has already rejected unset values.
   */
  private AutoValue_LocalContinueWatchData(
      String guid,
      String feedId,
      int position,
      int duration,
      boolean isSync,
      boolean completed,
      boolean toBeDelete) {
    this.guid = guid;
    this.feedId = feedId;
    this.position = position;
    this.duration = duration;
    this.isSync = isSync;
    this.completed = completed;
    this.toBeDelete = toBeDelete;
  }

  @Override
  public String guid() {
    return guid;
  }

  @Override
  public String feedId() {
    return feedId;
  }

  @Override
  public int position() {
    return position;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public boolean isSync() {
    return isSync;
  }

  @Override
  public boolean completed() {
    return completed;
  }

  @Override
  public boolean toBeDelete() {
    return toBeDelete;
  }

  @Override
  public String toString() {
    return "LocalContinueWatchData{"
        + "guid=" + guid + ", "
        + "feedId=" + feedId + ", "
        + "position=" + position + ", "
        + "duration=" + duration + ", "
        + "isSync=" + isSync + ", "
        + "completed=" + completed + ", "
        + "toBeDelete=" + toBeDelete
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocalContinueWatchData) {
      LocalContinueWatchData that = (LocalContinueWatchData) o;
      // guid and feedId are dereferenced without null checks because the builder never builds
      // without them.
      return this.guid.equals(that.guid())
          && this.feedId.equals(that.feedId())
          && this.position == that.position()
          && this.duration == that.duration()
          && this.isSync == that.isSync()
          && this.completed == that.completed()
          && this.toBeDelete == that.toBeDelete();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= guid.hashCode();
    h *= 1000003;
    h ^= feedId.hashCode();
    h *= 1000003;
    // int fields are XORed in as they are, and booleans as 1231 or 1237, the same values
    // Boolean.hashCode uses.
    h ^= position;
    h *= 1000003;
    h ^= duration;
    h *= 1000003;
    h ^= isSync ? 1231 : 1237;
    h *= 1000003;
    h ^= completed ? 1231 : 1237;
    h *= 1000003;
    h ^= toBeDelete ? 1231 : 1237;
    return h;
  }

  @Override
  public LocalContinueWatchData.Builder toBuilder() {
    // Copies every property into a new builder. Setters on that builder leave this instance
    // unchanged, and build produces a separate record.
    return new AutoValue_LocalContinueWatchData.Builder(this);
  }

  /**
   * Fields are boxed so that null can mean not yet set. build reports each property still null.
   */
  public static final class Builder extends LocalContinueWatchData.Builder {
    public String guid;
    public String feedId;
    public Integer position;
    public Integer duration;
    public Boolean isSync;
    public Boolean completed;
    public Boolean toBeDelete;
    public Builder() {
    }
    /**
     * Seeding fills all seven fields, so a builder from toBuilder can build straight away.
     */
    private Builder(LocalContinueWatchData source) {
      this.guid = source.guid();
      this.feedId = source.feedId();
      this.position = source.position();
      this.duration = source.duration();
      this.isSync = source.isSync();
      this.completed = source.completed();
      this.toBeDelete = source.toBeDelete();
    }
    @Override
    public final LocalContinueWatchData.Builder setGuid(String guid) {
      if (guid == null) {
        throw new NullPointerException("Null guid");
      }
      this.guid = guid;
      return this;
    }
    @Override
    public final LocalContinueWatchData.Builder setFeedId(String feedId) {
      if (feedId == null) {
        throw new NullPointerException("Null feedId");
      }
      this.feedId = feedId;
      return this;
    }
    @Override
    public final LocalContinueWatchData.Builder setPosition(int position) {
      // No range check is made. Any int, including a negative one, is stored.
      this.position = position;
      return this;
    }
    @Override
    public final LocalContinueWatchData.Builder setDuration(int duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public final LocalContinueWatchData.Builder setSync(boolean isSync) {
      this.isSync = isSync;
      return this;
    }
    @Override
    public final LocalContinueWatchData.Builder setCompleted(boolean completed) {
      this.completed = completed;
      return this;
    }
    /**
     * There is no way to set false: a fresh builder has toBeDelete null and build fails until this
     * is called. A record built from a fresh builder therefore always has toBeDelete true, and
     * only toBuilder carries false over.
     */
    @Override
    public final LocalContinueWatchData.Builder markToBeDeleted() {
      this.toBeDelete = true;
      return this;
    }
    @Override
    public final LocalContinueWatchData build() {
      // Collects the name of every unset property so one exception lists them all. Example: with
      // only guid and feedId set, the message is "Missing required properties: position duration
      // isSync completed toBeDelete".
      String missing = "";
      if (this.guid == null) {
        missing += " guid";
      }
      if (this.feedId == null) {
        missing += " feedId";
      }
      if (this.position == null) {
        missing += " position";
      }
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.isSync == null) {
        missing += " isSync";
      }
      if (this.completed == null) {
        missing += " completed";
      }
      if (this.toBeDelete == null) {
        missing += " toBeDelete";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer and Boolean fields unbox here. The checks above guarantee that none is null at
      // this point.
      return new AutoValue_LocalContinueWatchData(
          this.guid,
          this.feedId,
          this.position,
          this.duration,
          this.isSync,
          this.completed,
          this.toBeDelete);
    }
  }

}
