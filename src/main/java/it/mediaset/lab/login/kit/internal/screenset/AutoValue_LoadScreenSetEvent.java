/*
 * Immutable value for a screen set load event, holding optional event data, screen set id and
 * start page. Equality, hashing and toString all cover the same three fields, each handled
 * null-safe.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Value class of the screen set load event; equality accepts any LoadScreenSetEvent.
 */
final class AutoValue_LoadScreenSetEvent extends LoadScreenSetEvent {

  private final Map<String, ?> eventData;
  private final String screenSetId;
  private final String startPage;

  public AutoValue_LoadScreenSetEvent(@Nullable Map<String, ?> eventData, @Nullable String screenSetId, @Nullable String startPage) {
    this.eventData = eventData;
    this.screenSetId = screenSetId;
    this.startPage = startPage;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoadScreenSetEvent) {
      LoadScreenSetEvent that = (LoadScreenSetEvent) o;
      // Each pair is compared null-safe: two nulls match, and a null against a value does not.
      // eventData uses Map.equals, so maps with the same entries match whatever their class.
      return (this.eventData == null ? that.eventData() == null : this.eventData.equals(that.eventData()))
          && (this.screenSetId == null ? that.screenSetId() == null : this.screenSetId.equals(that.screenSetId()))
          && (this.startPage == null ? that.startPage() == null : this.startPage.equals(that.startPage()));
    }
    return false;
  }

  @Override
  @Nullable
  public Map<String, ?> eventData() {
    return eventData;
  }

  @Override
  public int hashCode() {
    // Same mixing scheme over three fields, so equal events always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0, matching the null handling in equals.
    h$ ^= (eventData == null) ? 0 : eventData.hashCode();
    h$ *= 1000003;
    h$ ^= (screenSetId == null) ? 0 : screenSetId.hashCode();
    h$ *= 1000003;
    h$ ^= (startPage == null) ? 0 : startPage.hashCode();
    return h$;
  }

  @Override
  @Nullable
  public String screenSetId() {
    return screenSetId;
  }

  @Override
  @Nullable
  public String startPage() {
    return startPage;
  }

  @Override
  public String toString() {
    // eventData is printed with its own toString, so the map entries appear in the text.
    return "LoadScreenSetEvent{"
        + "eventData=" + eventData + ", "
        + "screenSetId=" + screenSetId + ", "
        + "startPage=" + startPage
        + "}";
  }
}
