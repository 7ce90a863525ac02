/*
 * Immutable holder of three channel strings, exposed both as public final fields and through
 * ComscoreChannelData getters. No argument is checked, so any value may be null. The getter names
 * do not follow the field names: getPublisherId returns the channel id and getChannelSection
 * returns the VOD channel id. equals and hashCode are null-safe across all three fields.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_ComscoreChannelData extends ComscoreChannelData {

  /**
   * Returned by getPublisherId, not by a getter named after it.
   */
  public final String comscoreChannelId;

  /**
   * Returned by getChannelSection.
   */
  public final String comscoreVodChannelId;

  public final String comscoreChannelName;

  /**
   * No null checks here, unlike the other generated classes, so every comparison and hash below
   * must guard each field.
   */
  public AutoValue_ComscoreChannelData(
      String comscoreChannelId,
      String comscoreVodChannelId,
      String comscoreChannelName) {
    this.comscoreChannelId = comscoreChannelId;
    this.comscoreVodChannelId = comscoreVodChannelId;
    this.comscoreChannelName = comscoreChannelName;
  }

  @Override
  public final String getPublisherId() {
    return comscoreChannelId;
  }

  @Override
  public final String getChannelName() {
    return comscoreChannelName;
  }

  @Override
  public final String getChannelSection() {
    return comscoreVodChannelId;
  }

  @Override
  public final String toString() {
    return "ComscoreChannelData{"
         + "comscoreChannelId=" + comscoreChannelId + ", "
         + "comscoreVodChannelId=" + comscoreVodChannelId + ", "
         + "comscoreChannelName=" + comscoreChannelName
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ComscoreChannelData) {
      ComscoreChannelData that = (ComscoreChannelData) o;
      // Each field is matched against the getter that returns it, for example channel id against
      // getPublisherId, so any ComscoreChannelData with the same getter values is equal; a null
      // field matches only a null getter result.
      return (this.comscoreChannelId == null ? that.getPublisherId() == null : this.comscoreChannelId.equals(that.getPublisherId()))
           && (this.comscoreVodChannelId == null ? that.getChannelSection() == null : this.comscoreVodChannelId.equals(that.getChannelSection()))
           && (this.comscoreChannelName == null ? that.getChannelName() == null : this.comscoreChannelName.equals(that.getChannelName()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0, so an instance with all three null still hashes without error,
    // to 1000003 cubed with int overflow.
    h$ ^= (comscoreChannelId == null) ? 0 : comscoreChannelId.hashCode();
    h$ *= 1000003;
    h$ ^= (comscoreVodChannelId == null) ? 0 : comscoreVodChannelId.hashCode();
    h$ *= 1000003;
    h$ ^= (comscoreChannelName == null) ? 0 : comscoreChannelName.hashCode();
    return h$;
  }

}
