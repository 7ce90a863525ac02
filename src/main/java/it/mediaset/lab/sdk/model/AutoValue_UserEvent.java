/*
 * Holds an immutable event that pairs a user state with the optional profile, signature,
 * segmentation info and error that go with it. The fields are public and final, and the accessors
 * expose them under other names: user() returns profile, signature() returns
 * lastProfileChangedSignature and exception() returns error. equals and hashCode cover all five
 * values, treating two nulls as equal.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.SegmentationInfo;

final class AutoValue_UserEvent extends UserEvent {

  public final UserEvent.State state;
  public final RTILabUser profile;
  public final UserSignature lastProfileChangedSignature;
  public final SegmentationInfo segmentationInfo;
  public final UserEventException error;

  /**
   * No argument is checked here. Only state must be non-null, since equals and hashCode call its
   * methods directly while every other field is compared null-safely.
   */
  public AutoValue_UserEvent(
      UserEvent.State state,
      RTILabUser profile,
      UserSignature lastProfileChangedSignature,
      SegmentationInfo segmentationInfo,
      UserEventException error) {
    this.state = state;
    this.profile = profile;
    this.lastProfileChangedSignature = lastProfileChangedSignature;
    this.segmentationInfo = segmentationInfo;
    this.error = error;
  }

  @Override
  public UserEvent.State state() {
    return state;
  }

  @Nullable
  @Override
  public RTILabUser user() {
    return profile;
  }

  @Nullable
  @Override
  public UserSignature signature() {
    return lastProfileChangedSignature;
  }

  @Nullable
  @Override
  public SegmentationInfo segmentationInfo() {
    return segmentationInfo;
  }

  @Nullable
  @Override
  public UserEventException exception() {
    return error;
  }

  /**
   * Labels values by field name, not accessor name, so profile appears where callers use user().
   */
  @Override
  public String toString() {
    return "UserEvent{"
        + "state=" + state
        + ", profile=" + profile
        + ", lastProfileChangedSignature=" + lastProfileChangedSignature
        + ", segmentationInfo=" + segmentationInfo
        + ", error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserEvent) {
      UserEvent that = (UserEvent) o;
      // Reads the other event through its accessors, so an event of any UserEvent class with equal
      // values matches. Nested values decide equality by their own equals.
      return this.state.equals(that.state())
          && (this.profile == null ? that.user() == null : this.profile.equals(that.user()))
          && (this.lastProfileChangedSignature == null ? that.signature() == null : this.lastProfileChangedSignature.equals(that.signature()))
          && (this.segmentationInfo == null ? that.segmentationInfo() == null : this.segmentationInfo.equals(that.segmentationInfo()))
          && (this.error == null ? that.exception() == null : this.error.equals(that.exception()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.state.hashCode();
    h$ *= 1000003;
    h$ ^= (profile == null) ? 0 : this.profile.hashCode();
    h$ *= 1000003;
    h$ ^= (lastProfileChangedSignature == null) ? 0 : this.lastProfileChangedSignature.hashCode();
    h$ *= 1000003;
    h$ ^= (segmentationInfo == null) ? 0 : this.segmentationInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : this.error.hashCode();
    return h$;
  }

}
