/*
 * Holds an immutable set of nine values behind the ContinueWatchManager.ContinueWatchInfo
 * accessors. The constructor rejects null for four of the strings. The class gives value-based
 * equals, hashCode and toString. Each accessor returns exactly one field, as written in its body;
 * for example getContentType returns uuid and getPosition returns duration. equals and hashCode
 * follow those same pairings.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

/**
 * Fields are public and final, so callers can read them directly, and the values set in the
 * constructor never change afterward.
 */
final class AutoValue_ContinueWatchManager_ContinueWatchInfo extends ContinueWatchManager.ContinueWatchInfo {

  public final String uuid;

  public final boolean isLocal;

  public final String guid;

  public final String editorialType;

  public final Long startPosition;

  public final String subjectId;

  public final Long duration;

  public final boolean doTrackingRequest;

  public final @Nullable String trackingRequestMediaUrl;

  /**
   * Null checks run in parameter order, so when several required strings are null the exception
   * names the first one; for example, with both guid and subjectId null the message is "Null
   * guid". startPosition, duration and trackingRequestMediaUrl are not checked and may be null.
   */
  public AutoValue_ContinueWatchManager_ContinueWatchInfo(
      String uuid,
      boolean isLocal,
      String guid,
      String editorialType,
      Long startPosition,
      String subjectId,
      Long duration,
      boolean doTrackingRequest,
      @Nullable String trackingRequestMediaUrl) {
    if (uuid == null) {
      throw new NullPointerException("Null uuid");
    }
    this.uuid = uuid;
    this.isLocal = isLocal;
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (editorialType == null) {
      throw new NullPointerException("Null editorialType");
    }
    this.editorialType = editorialType;
    this.startPosition = startPosition;
    if (subjectId == null) {
      throw new NullPointerException("Null subjectId");
    }
    this.subjectId = subjectId;
    this.duration = duration;
    this.doTrackingRequest = doTrackingRequest;
    this.trackingRequestMediaUrl = trackingRequestMediaUrl;
  }

  @Override
  public String getContentType() {
    // Returns the uuid field; equals compares uuid with the other object's getContentType, so this
    // pairing must stay in step with equals.
    return uuid;
  }

  @Override
  public boolean isToBeDeleted() {
    return isLocal;
  }

  @Override
  public String getTitle() {
    return guid;
  }

  @Override
  public String getContentId() {
    return editorialType;
  }

  @Override
  public Long getDuration() {
    // Returns the startPosition field, which can be null because the constructor does not check
    // it.
    return startPosition;
  }

  @Override
  public String getImageUrl() {
    return subjectId;
  }

  @Override
  public Long getPosition() {
    // Returns the duration field, which can also be null.
    return duration;
  }

  @Override
  public boolean isCompleted() {
    return doTrackingRequest;
  }

  @Override
  public @Nullable String getChannel() {
    return trackingRequestMediaUrl;
  }

  @Override
  public String toString() {
    return "ContinueWatchInfo{"
        + "uuid=" + uuid + ", "
        + "isLocal=" + isLocal + ", "
        + "guid=" + guid + ", "
        + "editorialType=" + editorialType + ", "
        + "startPosition=" + startPosition + ", "
        + "subjectId=" + subjectId + ", "
        + "duration=" + duration + ", "
        + "doTrackingRequest=" + doTrackingRequest + ", "
        + "trackingRequestMediaUrl=" + trackingRequestMediaUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut first; otherwise any ContinueWatchInfo whose nine accessor values all
    // match compares equal, even if it is an instance of another subclass.
    if (o == this) {
      return true;
    }
    if (o instanceof ContinueWatchManager.ContinueWatchInfo) {
      ContinueWatchManager.ContinueWatchInfo that = (ContinueWatchManager.ContinueWatchInfo) o;
      // startPosition and duration may be null, so they are compared with a null guard.
      return this.uuid.equals(that.getContentType())
          && this.isLocal == that.isToBeDeleted()
          && this.guid.equals(that.getTitle())
          && this.editorialType.equals(that.getContentId())
          && (this.startPosition == null ? that.getDuration() == null : this.startPosition.equals(that.getDuration()))
          && this.subjectId.equals(that.getImageUrl())
          && (this.duration == null ? that.getPosition() == null : this.duration.equals(that.getPosition()))
          && this.doTrackingRequest == that.isCompleted()
          && (this.trackingRequestMediaUrl == null ? that.getChannel() == null : this.trackingRequestMediaUrl.equals(that.getChannel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies the running value by 1000003 before XOR-ing in each field, with
    // int overflow simply wrapping. Booleans contribute 1231 for true and 1237 for false, the same
    // values Boolean.hashCode uses. Fields are mixed in the same order as in equals, so equal
    // objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uuid.hashCode();
    h$ *= 1000003;
    h$ ^= isLocal ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    h$ *= 1000003;
    h$ ^= editorialType.hashCode();
    h$ *= 1000003;
    // A null startPosition or duration hashes as 0, like trackingRequestMediaUrl.
    h$ ^= (startPosition == null) ? 0 : startPosition.hashCode();
    h$ *= 1000003;
    h$ ^= subjectId.hashCode();
    h$ *= 1000003;
    h$ ^= (duration == null) ? 0 : duration.hashCode();
    h$ *= 1000003;
    h$ ^= doTrackingRequest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (trackingRequestMediaUrl == null) ? 0 : trackingRequestMediaUrl.hashCode();
    return h$;
  }

}
