/*
 * Holds the values of an AccountEvent in final fields and gives it value semantics: two events are
 * equal, and hash alike, when all seven values match. The nested Builder gathers values in mutable
 * fields, using boxed Booleans so that an unset flag is null. Its build() checks the required
 * values before calling the constructor. toBuilder() feeds an existing event back into a Builder,
 * so events change by copying, never by mutation.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.auth.TokenState;

final class AutoValue_AccountEvent extends AccountEvent {

  public final State state;

  public final RTILabUser profile;

  public final UserSignature lastProfileChangedSignature;

  public final TokenState tokenState;

  public final boolean forceSegmentationRefresh;

  public final boolean forceDispatchUserEvent;

  public final boolean forceSelectPersona;

  /**
   * Performs no null checks. The state must be non-null because equals and hashCode call methods
   * on it; build() guarantees this, but direct callers must do so themselves.
   */
  public AutoValue_AccountEvent(
      State state,
      @Nullable RTILabUser profile,
      @Nullable UserSignature lastProfileChangedSignature,
      @Nullable TokenState tokenState,
      boolean forceSegmentationRefresh,
      boolean forceDispatchUserEvent,
      boolean forceSelectPersona) {
    this.state = state;
    this.profile = profile;
    this.lastProfileChangedSignature = lastProfileChangedSignature;
    this.tokenState = tokenState;
    this.forceSegmentationRefresh = forceSegmentationRefresh;
    this.forceDispatchUserEvent = forceDispatchUserEvent;
    this.forceSelectPersona = forceSelectPersona;
  }

  /** Login state */
  @Override
  public State getState() {
    return state;
  }

  /** User profile informations */
  @Nullable
  @Override
  public RTILabUser getProfile() {
    return profile;
  }

  @Nullable
  @Override
  public UserSignature getLastProfileChangedSignature() {
    return lastProfileChangedSignature;
  }

  @Nullable
  @Override
  public TokenState getTokenState() {
    return tokenState;
  }

  @Override
  public boolean getForceSegmentationRefresh() {
    return forceSegmentationRefresh;
  }

  @Override
  public boolean getForceDispatchUserEvent() {
    return forceDispatchUserEvent;
  }

  @Override
  public boolean getForceSelectPersona() {
    return forceSelectPersona;
  }

  @Override
  public String toString() {
    return "AccountEvent{"
        + "state=" + state + ", "
        + "profile=" + profile + ", "
        + "lastProfileChangedSignature=" + lastProfileChangedSignature + ", "
        + "tokenState=" + tokenState + ", "
        + "forceSegmentationRefresh=" + forceSegmentationRefresh + ", "
        + "forceDispatchUserEvent=" + forceDispatchUserEvent + ", "
        + "forceSelectPersona=" + forceSelectPersona
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccountEvent can be equal, not only this class, because the other side is read through
    // its getters. A nullable value matches only when both sides are null or both are equal.
    if (o instanceof AccountEvent) {
      AccountEvent that = (AccountEvent) o;
      return (this.state.equals(that.getState()))
           && (this.profile == null ? that.getProfile() == null : this.profile.equals(that.getProfile()))
           && (this.lastProfileChangedSignature == null ? that.getLastProfileChangedSignature() == null : this.lastProfileChangedSignature.equals(that.getLastProfileChangedSignature()))
           && (this.tokenState == null ? that.getTokenState() == null : this.tokenState.equals(that.getTokenState()))
           && (this.forceSegmentationRefresh == that.getForceSegmentationRefresh())
           && (this.forceDispatchUserEvent == that.getForceDispatchUserEvent())
           && (this.forceSelectPersona == that.getForceSelectPersona());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each value in declaration order, and int overflow wraps
    // silently. A null value adds 0, and each boolean adds 1231 or 1237, the same numbers
    // Boolean.hashCode uses. For example, the first step gives 1 * 1000003 = 1000003, which is
    // then XORed with the state's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.state.hashCode();
    h$ *= 1000003;
    h$ ^= (profile == null) ? 0 : this.profile.hashCode();
    h$ *= 1000003;
    h$ ^= (lastProfileChangedSignature == null) ? 0 : this.lastProfileChangedSignature.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenState == null) ? 0 : this.tokenState.hashCode();
    h$ *= 1000003;
    h$ ^= this.forceSegmentationRefresh ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.forceDispatchUserEvent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.forceSelectPersona ? 1231 : 1237;
    return h$;
  }

  @Override
  public AccountEvent.Builder toBuilder() {
    return new AutoValue_AccountEvent.Builder(this);
  }

  /**
   * Mutable collector of values. A new instance has every field null, including the three flags,
   * which only newBuilder() presets.
   */
  public static final class Builder extends AccountEvent.Builder {
    public AccountEvent.State state;
    public RTILabUser profile;
    public UserSignature lastProfileChangedSignature;
    public TokenState tokenState;
    /**
     * Boxed so that build() can tell an unset flag, which is null, from false.
     */
    public Boolean forceSegmentationRefresh;
    public Boolean forceDispatchUserEvent;
    public Boolean forceSelectPersona;
    Builder() {
    }
    /**
     * Copies all seven values from any AccountEvent, so a builder made by toBuilder() passes
     * build() whenever the source has a state.
     */
    Builder(AccountEvent source) {
      this.state = source.getState();
      this.profile = source.getProfile();
      this.lastProfileChangedSignature = source.getLastProfileChangedSignature();
      this.tokenState = source.getTokenState();
      this.forceSegmentationRefresh = source.getForceSegmentationRefresh();
      this.forceDispatchUserEvent = source.getForceDispatchUserEvent();
      this.forceSelectPersona = source.getForceSelectPersona();
    }
    @Override
    public AccountEvent.Builder setState(AccountEvent.State state) {
      this.state = state;
      return this;
    }
    @Override
    public AccountEvent.Builder setProfile(RTILabUser profile) {
      this.profile = profile;
      return this;
    }
    @Override
    public AccountEvent.Builder setLastProfileChangedSignature(UserSignature lastProfileChangedSignature) {
      this.lastProfileChangedSignature = lastProfileChangedSignature;
      return this;
    }
    @Override
    public AccountEvent.Builder setTokenState(TokenState tokenState) {
      this.tokenState = tokenState;
      return this;
    }
    @Override
    public AccountEvent.Builder setForceSegmentationRefresh(boolean forceSegmentationRefresh) {
      this.forceSegmentationRefresh = forceSegmentationRefresh;
      return this;
    }
    @Override
    public AccountEvent.Builder setForceDispatchUserEvent() {
      // Always stores true. A flag is off only through the newBuilder() default or a false value
      // copied from a source event.
      this.forceDispatchUserEvent = true;
      return this;
    }
    @Override
    public AccountEvent.Builder setForceSelectPersona() {
      this.forceSelectPersona = true;
      return this;
    }
    @Override
    public AccountEvent build() {
      // Gathers every missing required name before failing, so one message lists them all. For
      // example, a builder with no state and a null forceSelectPersona fails with "Missing
      // required properties: state forceSelectPersona". The profile, lastProfileChangedSignature
      // and tokenState values are optional and never checked.
      String missing = "";
      if (this.state == null) {
        missing += " state";
      }
      if (this.forceSegmentationRefresh == null) {
        missing += " forceSegmentationRefresh";
      }
      if (this.forceDispatchUserEvent == null) {
        missing += " forceDispatchUserEvent";
      }
      if (this.forceSelectPersona == null) {
        missing += " forceSelectPersona";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The three Boolean fields are unboxed here, and the checks above keep that unboxing from
      // throwing.
      return new AutoValue_AccountEvent(
          this.state,
          this.profile,
          this.lastProfileChangedSignature,
          this.tokenState,
          this.forceSegmentationRefresh,
          this.forceDispatchUserEvent,
          this.forceSelectPersona);
    }
  }

}
