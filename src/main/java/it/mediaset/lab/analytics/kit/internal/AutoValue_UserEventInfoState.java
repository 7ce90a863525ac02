/*
 * Immutable state holding an enabled flag, a consent-granted flag and a required UserEventInfo.
 * The enabled value is stored in needsUpdateConsent and the consent value in needsUpdateUser. The
 * accessors, toString, equals, hashCode and the Builder all use that pairing, and toBuilder()
 * copies the three values through the accessors.
 */
package it.mediaset.lab.analytics.kit.internal;

final class AutoValue_UserEventInfoState extends UserEventInfoState {

  public final boolean needsUpdateConsent;
  public final boolean needsUpdateUser;
  public final UserEventInfo userEventInfo;

  public AutoValue_UserEventInfoState(
      boolean enabled,
      boolean consentGranted,
      UserEventInfo userEventInfo) {
    // The constructor takes its arguments in the order enabled, consentGranted, info, and build()
    // passes the fields in the same order.
    this.needsUpdateConsent = enabled;
    this.needsUpdateUser = consentGranted;
    this.userEventInfo = userEventInfo;
  }

  @Override
  public final boolean isEnabled() {
    return needsUpdateConsent;
  }

  @Override
  public final boolean isConsentGranted() {
    return needsUpdateUser;
  }

  @Override
  public final UserEventInfo getUserEventInfo() {
    return userEventInfo;
  }

  @Override
  public final String toString() {
    // Prints the field names rather than the accessor names, so "needsUpdateConsent=true" in a log
    // means isEnabled() is true.
    return "UserEventInfoState{"
        + "needsUpdateConsent=" + needsUpdateConsent + ", "
        + "needsUpdateUser=" + needsUpdateUser + ", "
        + "userEventInfo=" + userEventInfo
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserEventInfoState) {
      UserEventInfoState that = (UserEventInfoState) o;
      // userEventInfo is compared without a null check; setUserEventInfo and build() both reject
      // null, so only the public constructor could leave it null.
      return this.needsUpdateConsent == that.isEnabled()
          && this.needsUpdateUser == that.isConsentGranted()
          && this.userEventInfo.equals(that.getUserEventInfo());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= needsUpdateConsent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= needsUpdateUser ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= userEventInfo.hashCode();
    return h$;
  }

  @Override
  public final UserEventInfoState.Builder toBuilder() {
    AutoValue_UserEventInfoState.Builder builder = new AutoValue_UserEventInfoState.Builder();
    builder.needsUpdateConsent = isEnabled();
    builder.needsUpdateUser = isConsentGranted();
    builder.userEventInfo = getUserEventInfo();
    return builder;
  }

  public static final class Builder extends UserEventInfoState.Builder {
    /**
     * Boxed so that build() can detect flags that were never set; the setters take primitives, so
     * a flag is never null once its setter has been called.
     */
    public Boolean needsUpdateConsent;
    public Boolean needsUpdateUser;
    public UserEventInfo userEventInfo;

    @Override
    public final UserEventInfoState.Builder setEnabled(boolean enabled) {
      this.needsUpdateConsent = enabled;
      return this;
    }

    @Override
    public final UserEventInfoState.Builder setConsentGranted(boolean consentGranted) {
      this.needsUpdateUser = consentGranted;
      return this;
    }

    @Override
    public final UserEventInfoState.Builder setUserEventInfo(UserEventInfo userEventInfo) {
      // Fails early on null, so the error names the argument instead of showing up later as a
      // missing property in build().
      if (userEventInfo == null) {
        throw new NullPointerException("Null userEventInfo");
      }
      this.userEventInfo = userEventInfo;
      return this;
    }

    @Override
    public final UserEventInfoState build() {
      // Lists every missing name before throwing; a builder given only setEnabled(true) throws
      // "Missing required properties: needsUpdateUser userEventInfo".
      String missing = "";
      if (this.needsUpdateConsent == null) {
        missing += " needsUpdateConsent";
      }
      if (this.needsUpdateUser == null) {
        missing += " needsUpdateUser";
      }
      if (this.userEventInfo == null) {
        missing += " userEventInfo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserEventInfoState(
          this.needsUpdateConsent,
          this.needsUpdateUser,
          this.userEventInfo);
    }
  }

}
