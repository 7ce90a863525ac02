/*
 * Generated value class for Content, holding a required guid and an optional list of channel
 * rights, compared and hashed field by field.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_Content extends Content {

  private final String guid;
  private final List<String> channelsRights;

  public AutoValue_Content(
      String guid,
      @Nullable List<String> channelsRights) {
    // guid is mandatory. Rejecting null here lets equals and hashCode use it without a check.
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    this.channelsRights = channelsRights;
  }

  @NonNull
  @Override
  public String guid() {
    return guid;
  }

  @Nullable
  @Override
  public List<String> channelsRights() {
    return channelsRights;
  }

  @Override
  public String toString() {
    return "Content{"
        + "guid=" + guid + ", "
        + "channelsRights=" + channelsRights
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Content) {
      Content that = (Content) o;
      return this.guid.equals(that.guid())
          && (this.channelsRights == null ? that.channelsRights() == null : this.channelsRights.equals(that.channelsRights()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= guid.hashCode();
    h *= 1000003;
    h ^= (channelsRights == null) ? 0 : this.channelsRights.hashCode();
    return h;
  }
}
