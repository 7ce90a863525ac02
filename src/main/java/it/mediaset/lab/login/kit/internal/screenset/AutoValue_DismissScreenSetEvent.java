/*
 * Immutable value object returned by DismissScreenSetEvent.create. It holds the event map, screen
 * set id, start page and cancelled flag, with null-safe equals, hashCode and toString over all
 * four.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import java.util.Map;

final class AutoValue_DismissScreenSetEvent extends DismissScreenSetEvent {

  private final Map<String, ?> eventData;
  private final String screenSetId;
  private final String startPage;
  private final boolean cancelled;

  /**
   * Every reference may be null and is stored as given; the map is kept by reference.
   */
  public AutoValue_DismissScreenSetEvent(@Nullable Map<String, ?> eventData, @Nullable String screenSetId, @Nullable String startPage,
      boolean cancelled) {
    this.eventData = eventData;
    this.screenSetId = screenSetId;
    this.startPage = startPage;
    this.cancelled = cancelled;
  }

  @Override
  public boolean cancelled() {
    return cancelled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors against any DismissScreenSetEvent, so instances with equal
    // fields are equal; a null field matches only null.
    if (o instanceof DismissScreenSetEvent) {
      DismissScreenSetEvent that = (DismissScreenSetEvent) o;
      return (this.eventData == null ? that.eventData() == null : this.eventData.equals(that.eventData()))
          && (this.screenSetId == null ? that.screenSetId() == null : this.screenSetId.equals(that.screenSetId()))
          && (this.startPage == null ? that.startPage() == null : this.startPage.equals(that.startPage()))
          && (this.cancelled == that.cancelled());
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
    // Folds the fields in a fixed order: multiply by 1000003, then XOR in the field's hash, using
    // 0 for null. Int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (eventData == null) ? 0 : eventData.hashCode();
    h$ *= 1000003;
    h$ ^= (screenSetId == null) ? 0 : screenSetId.hashCode();
    h$ *= 1000003;
    h$ ^= (startPage == null) ? 0 : startPage.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= cancelled ? 1231 : 1237;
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
    // Null fields print as the text null.
    return "DismissScreenSetEvent{"
        + "eventData=" + eventData + ", "
        + "screenSetId=" + screenSetId + ", "
        + "startPage=" + startPage + ", "
        + "cancelled=" + cancelled
        + "}";
  }
}
