/*
 * Pairs a required state with an optional profile and an optional signature in one immutable
 * event. The constructor enforces the required state, so equals and hashCode can use it without
 * null checks. Profile and signature comparisons delegate to RTILabUser.equals and
 * UserSignature.equals. toString nests the profile's full text.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

final class AutoValue_UserEvent extends UserEvent {

  private final UserEvent.State state;

  private final RTILabUser profile;

  private final UserSignature lastProfileChangedSignature;

  AutoValue_UserEvent(
      UserEvent.State state,
      @Nullable RTILabUser profile,
      @Nullable UserSignature lastProfileChangedSignature) {
    // Throws NullPointerException on a null state. After this, state is never null, so later calls
    // on it need no guard.
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.profile = profile;
    this.lastProfileChangedSignature = lastProfileChangedSignature;
  }

  @Override
  public UserEvent.State state() {
    return state;
  }

  @Nullable
  @Override
  public RTILabUser profile() {
    return profile;
  }

  @Nullable
  @Override
  public UserSignature lastProfileChangedSignature() {
    return lastProfileChangedSignature;
  }

  @Override
  public String toString() {
    return "UserEvent{"
        + "state=" + state + ", "
        + "profile=" + profile + ", "
        + "lastProfileChangedSignature=" + lastProfileChangedSignature
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserEvent) {
      UserEvent that = (UserEvent) o;
      // state is compared with equals and is never null here. A profile or signature that is null
      // matches only null on the other side.
      return (this.state.equals(that.state()))
           && ((this.profile == null) ? (that.profile() == null) : this.profile.equals(that.profile()))
           && ((this.lastProfileChangedSignature == null) ? (that.lastProfileChangedSignature() == null) : this.lastProfileChangedSignature.equals(that.lastProfileChangedSignature()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= state.hashCode();
    h$ *= 1000003;
    h$ ^= (profile == null) ? 0 : profile.hashCode();
    h$ *= 1000003;
    h$ ^= (lastProfileChangedSignature == null) ? 0 : lastProfileChangedSignature.hashCode();
    return h$;
  }

}
