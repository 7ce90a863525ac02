/*
 * Concrete, final UserListContinueWatchProgressParam that holds contentId, position and
 * streamDuration as required strings and derives equals, hashCode and toString from them.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

final class AutoValue_UserListContinueWatchProgressParam extends UserListContinueWatchProgressParam {

  /**
   * position and streamDuration are kept as strings, so any numeric formatting is done by the
   * caller before create.
   */
  private final String contentId;

  private final String position;

  private final String streamDuration;

  AutoValue_UserListContinueWatchProgressParam(
      String contentId,
      String position,
      String streamDuration) {
    // Each argument is checked in order, and a null throws NullPointerException naming it, so an
    // instance always has all three values.
    if (contentId == null) {
      throw new NullPointerException("Null contentId");
    }
    this.contentId = contentId;
    if (position == null) {
      throw new NullPointerException("Null position");
    }
    this.position = position;
    if (streamDuration == null) {
      throw new NullPointerException("Null streamDuration");
    }
    this.streamDuration = streamDuration;
  }

  @Override
  public String contentId() {
    return contentId;
  }

  @Override
  public String position() {
    return position;
  }

  @Override
  public String streamDuration() {
    return streamDuration;
  }

  @Override
  public String toString() {
    return "UserListContinueWatchProgressParam{"
        + "contentId=" + contentId + ", "
        + "position=" + position + ", "
        + "streamDuration=" + streamDuration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserListContinueWatchProgressParam) {
      UserListContinueWatchProgressParam that = (UserListContinueWatchProgressParam) o;
      // Matches any UserListContinueWatchProgressParam whose three accessors return equal strings,
      // compared in the order contentId, position, streamDuration.
      return this.contentId.equals(that.contentId())
          && this.position.equals(that.position())
          && this.streamDuration.equals(that.streamDuration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and folds in each field by multiplying by 1000003 and then XORing, so field
    // order matters to the result.
    int h = 1;
    h *= 1000003;
    h ^= this.contentId.hashCode();
    h *= 1000003;
    h ^= this.position.hashCode();
    h *= 1000003;
    h ^= this.streamDuration.hashCode();
    return h;
  }

}
