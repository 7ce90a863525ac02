/*
 * Immutable value behind Channel.create that holds a channel's title, call sign, thumbnail URL,
 * start and end times as strings, and a current-channel flag. Every string may be null, so equals
 * and hashCode test each one before use. Fields are private and reached only through the
 * accessors.
 */
package it.mediaset.lab.player.kit.internal.feed;

import androidx.annotation.Nullable;

final class AutoValue_Channel extends Channel {

  private final String title;
  private final String callSign;
  private final String thumbnailUrl;
  private final String startTime;
  private final String endTime;
  private final boolean currentChannel;

  /**
   * No argument is checked, and the times are kept as raw strings without parsing, so the format
   * and order of startTime and endTime are not enforced here.
   */
  public AutoValue_Channel(
      @Nullable String title,
      @Nullable String callSign,
      @Nullable String thumbnailUrl,
      @Nullable String startTime,
      @Nullable String endTime,
      boolean currentChannel) {
    this.title = title;
    this.callSign = callSign;
    this.thumbnailUrl = thumbnailUrl;
    this.startTime = startTime;
    this.endTime = endTime;
    this.currentChannel = currentChannel;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String callSign() {
    return callSign;
  }

  @Nullable
  @Override
  public String thumbnailUrl() {
    return thumbnailUrl;
  }

  @Nullable
  @Override
  public String startTime() {
    return startTime;
  }

  @Nullable
  @Override
  public String endTime() {
    return endTime;
  }

  @Override
  public boolean currentChannel() {
    return currentChannel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Channel and reads it through its accessors; null fields match only null, and
    // currentChannel must match too.
    if (o instanceof Channel) {
      Channel that = (Channel) o;
      return ((title == null) ? (that.title() == null) : title.equals(that.title()))
          && ((callSign == null) ? (that.callSign() == null) : callSign.equals(that.callSign()))
          && ((thumbnailUrl == null) ? (that.thumbnailUrl() == null) : thumbnailUrl.equals(that.thumbnailUrl()))
          && ((startTime == null) ? (that.startTime() == null) : startTime.equals(that.startTime()))
          && ((endTime == null) ? (that.endTime() == null) : endTime.equals(that.endTime()))
          && (this.currentChannel == that.currentChannel());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order as h = (h * 1000003) ^ fieldHash, with 0 for null and
    // 1231 or 1237 for the flag; int overflow in the multiply only wraps the hash.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (callSign == null) ? 0 : callSign.hashCode();
    h *= 1000003;
    h ^= (thumbnailUrl == null) ? 0 : thumbnailUrl.hashCode();
    h *= 1000003;
    h ^= (startTime == null) ? 0 : startTime.hashCode();
    h *= 1000003;
    h ^= (endTime == null) ? 0 : endTime.hashCode();
    h *= 1000003;
    h ^= currentChannel ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    // Absent strings print as null, for example Channel{title=null, ...} when every string is
    // null.
    return "Channel{"
        + "title=" + title + ", "
        + "callSign=" + callSign + ", "
        + "thumbnailUrl=" + thumbnailUrl + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "currentChannel=" + currentChannel
        + "}";
  }

}
