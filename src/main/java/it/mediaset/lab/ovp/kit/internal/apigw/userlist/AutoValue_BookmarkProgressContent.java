/*
 * Immutable implementation of BookmarkProgressContent, the body posted by
 * UserListService.setBookmarkMpx. All four fields are required strings, so the constructor throws
 * NullPointerException on the first null argument. equals and hashCode then read the fields
 * without null checks. time and duration stay strings, so any number format is whatever the caller
 * supplies.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import androidx.annotation.NonNull;

final class AutoValue_BookmarkProgressContent extends BookmarkProgressContent {

  private final String subjectId;

  private final String programId;

  private final String time;

  private final String duration;

  public AutoValue_BookmarkProgressContent(
      String subjectId,
      String programId,
      String time,
      String duration) {
    // The checks run in argument order; for example, create("s", null, null, "d") fails with "Null
    // programId" and never reaches the time check.
    if (subjectId == null) {
      throw new NullPointerException("Null subjectId");
    }
    this.subjectId = subjectId;
    if (programId == null) {
      throw new NullPointerException("Null programId");
    }
    this.programId = programId;
    if (time == null) {
      throw new NullPointerException("Null time");
    }
    this.time = time;
    if (duration == null) {
      throw new NullPointerException("Null duration");
    }
    this.duration = duration;
  }

  @NonNull
  @Override
  public String duration() {
    return duration;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BookmarkProgressContent through its accessors. The strings must match
    // exactly, so "10" and "10.0" count as different times.
    if (o instanceof BookmarkProgressContent) {
      BookmarkProgressContent that = (BookmarkProgressContent) o;
      return this.subjectId.equals(that.subjectId())
          && this.programId.equals(that.programId())
          && this.time.equals(that.time())
          && this.duration.equals(that.duration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are folded in the order subjectId, programId, time, duration, each step
    // multiplying by 1000003 and then XORing. The same strings in another order give a different
    // hash, matching equals, which compares field by field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.subjectId.hashCode();
    h$ *= 1000003;
    h$ ^= this.programId.hashCode();
    h$ *= 1000003;
    h$ ^= this.time.hashCode();
    h$ *= 1000003;
    h$ ^= this.duration.hashCode();
    return h$;
  }

  @NonNull
  @Override
  public String programId() {
    return programId;
  }

  @NonNull
  @Override
  public String subjectId() {
    return subjectId;
  }

  @NonNull
  @Override
  public String time() {
    return time;
  }

  @Override
  public String toString() {
    return "BookmarkProgressContent{"
        + "subjectId=" + subjectId + ", "
        + "programId=" + programId + ", "
        + "time=" + time + ", "
        + "duration=" + duration
        + "}";
  }

}
