/*
 * Holds one immutable user profile record and the builder that assembles it. A caller fills a
 * Builder through chained setters. Then build() checks that uid and the six boolean flags were set
 * and passes every field to the private constructor. Accessors hand back the stored values
 * unchanged. equals, hashCode and toString all cover the same twenty-eight fields in the same
 * order, so two records with identical values behave as the same key in hash-based maps and sets.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Every field is final and set once in the private constructor. Within this file only
 * Builder.build() calls that constructor, so the builder's checks are what keep uid non-null here.
 */
final class AutoValue_RTILabUser extends RTILabUser {

  /**
   * The one property that may never be null. The builder refuses it, and equals and hashCode call
   * methods on it without a null check.
   */
  private final String uid;
  private final @Nullable String email;
  private final @Nullable String username;
  private final @Nullable String city;
  private final @Nullable String loginProvider;
  /**
   * Primitive flags, so once built each one is plainly true or false. The builder's boxed copies
   * are what let build() tell an unset flag from one set to false.
   */
  private final boolean isVerified;
  private final boolean isActive;
  private final boolean isLockedOut;
  private final boolean isRegistered;
  private final boolean isProfilingConsentGranted;
  private final boolean isTosPayGranted;
  private final @Nullable String airshipUID;
  private final @Nullable String mdsppid;
  private final @Nullable String mdsUserId;
  private final @Nullable String encryptedUserId;
  private final @Nullable String encryptedEmail;
  private final @Nullable String firstName;
  private final @Nullable String lastName;
  private final @Nullable String birthDate;
  /**
   * Boxed so an unknown age can be null. equals compares it with Integer.equals, so two ages with
   * the same value match even when they are distinct Integer objects.
   */
  private final @Nullable Integer age;
  private final @Nullable String gender;
  private final @Nullable String hometown;
  private final @Nullable String provincia;
  private final @Nullable String photoURL;
  private final @Nullable String profileURL;
  private final @Nullable String thumbnailURL;
  /**
   * Held as the reference the builder passed in, with no copy made; equality and hashing go
   * through the map's own equals and hashCode.
   */
  private final @Nullable Map<String, Object> accountData;
  private final @Nullable Map<String, Object> preferences;

  @Override
  public String uid() {
    return uid;
  }

  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @Override
  public String city() {
    return city;
  }

  @Nullable
  @Override
  public String loginProvider() {
    return loginProvider;
  }

  @Override
  public boolean isVerified() {
    return isVerified;
  }

  @Override
  public boolean isActive() {
    return isActive;
  }

  @Override
  public boolean isLockedOut() {
    return isLockedOut;
  }

  @Override
  public boolean isRegistered() {
    return isRegistered;
  }

  @Override
  public boolean isProfilingConsentGranted() {
    return isProfilingConsentGranted;
  }

  @Override
  public boolean isTosPayGranted() {
    return isTosPayGranted;
  }

  @Nullable
  @Override
  public String airshipUID() {
    return airshipUID;
  }

  /**
   * Still part of equals, hashCode and toString despite the deprecation, so a difference in this
   * value alone makes two users unequal.
   */
  @Nullable
  @Override
  @Deprecated
  public String mdsppid() {
    return mdsppid;
  }

  @Nullable
  @Override
  @Deprecated
  public String mdsUserId() {
    return mdsUserId;
  }

  @Nullable
  @Override
  public String encryptedUserId() {
    return encryptedUserId;
  }

  @Nullable
  @Override
  public String encryptedEmail() {
    return encryptedEmail;
  }

  @Nullable
  @Override
  public String firstName() {
    return firstName;
  }

  @Nullable
  @Override
  public String lastName() {
    return lastName;
  }

  @Nullable
  @Override
  public String birthDate() {
    return birthDate;
  }

  @Nullable
  @Override
  public Integer age() {
    return age;
  }

  @Nullable
  @Override
  public String gender() {
    return gender;
  }

  @Nullable
  @Override
  public String hometown() {
    return hometown;
  }

  @Nullable
  @Override
  public String provincia() {
    return provincia;
  }

  @Nullable
  @Override
  public String photoURL() {
    return photoURL;
  }

  @Nullable
  @Override
  public String profileURL() {
    return profileURL;
  }

  @Nullable
  @Override
  public String thumbnailURL() {
    return thumbnailURL;
  }

  /**
   * Returns the stored map reference itself rather than a copy.
   */
  @Nullable
  @Override
  public Map<String, Object> accountData() {
    return accountData;
  }

  @Nullable
  @Override
  public Map<String, Object> preferences() {
    return preferences;
  }

  /**
   * Lists every field by name in declaration order. Null fields print as the word null and the
   * maps print through their own toString, so the output grows with the map contents.
   */
  @Override
  public String toString() {
    return "RTILabUser{"
        + "uid=" + uid
        + ", email=" + email
        + ", username=" + username
        + ", city=" + city
        + ", loginProvider=" + loginProvider
        + ", isVerified=" + isVerified
        + ", isActive=" + isActive
        + ", isLockedOut=" + isLockedOut
        + ", isRegistered=" + isRegistered
        + ", isProfilingConsentGranted=" + isProfilingConsentGranted
        + ", isTosPayGranted=" + isTosPayGranted
        + ", airshipUID=" + airshipUID
        + ", mdsppid=" + mdsppid
        + ", mdsUserId=" + mdsUserId
        + ", encryptedUserId=" + encryptedUserId
        + ", encryptedEmail=" + encryptedEmail
        + ", firstName=" + firstName
        + ", lastName=" + lastName
        + ", birthDate=" + birthDate
        + ", age=" + age
        + ", gender=" + gender
        + ", hometown=" + hometown
        + ", provincia=" + provincia
        + ", photoURL=" + photoURL
        + ", profileURL=" + profileURL
        + ", thumbnailURL=" + thumbnailURL
        + ", accountData=" + accountData
        + ", preferences=" + preferences
        + "}";
  }

  /**
   * Accepts any RTILabUser, not only this class, and reads the other side through its accessors.
   * Nullable fields match when both are null or when this side's equals says so. uid is compared
   * directly because it is never null here. The && chain stops at the first field that differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabUser) {
      RTILabUser that = (RTILabUser) o;
      return this.uid.equals(that.uid())
          && (this.email == null ? that.email() == null : this.email.equals(that.email()))
          && (this.username == null ? that.username() == null : this.username.equals(that.username()))
          && (this.city == null ? that.city() == null : this.city.equals(that.city()))
          && (this.loginProvider == null ? that.loginProvider() == null : this.loginProvider.equals(that.loginProvider()))
          && this.isVerified == that.isVerified()
          && this.isActive == that.isActive()
          && this.isLockedOut == that.isLockedOut()
          && this.isRegistered == that.isRegistered()
          && this.isProfilingConsentGranted == that.isProfilingConsentGranted()
          && this.isTosPayGranted == that.isTosPayGranted()
          && (this.airshipUID == null ? that.airshipUID() == null : this.airshipUID.equals(that.airshipUID()))
          && (this.mdsppid == null ? that.mdsppid() == null : this.mdsppid.equals(that.mdsppid()))
          && (this.mdsUserId == null ? that.mdsUserId() == null : this.mdsUserId.equals(that.mdsUserId()))
          && (this.encryptedUserId == null ? that.encryptedUserId() == null : this.encryptedUserId.equals(that.encryptedUserId()))
          && (this.encryptedEmail == null ? that.encryptedEmail() == null : this.encryptedEmail.equals(that.encryptedEmail()))
          && (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
          && (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
          && (this.birthDate == null ? that.birthDate() == null : this.birthDate.equals(that.birthDate()))
          && (this.age == null ? that.age() == null : this.age.equals(that.age()))
          && (this.gender == null ? that.gender() == null : this.gender.equals(that.gender()))
          && (this.hometown == null ? that.hometown() == null : this.hometown.equals(that.hometown()))
          && (this.provincia == null ? that.provincia() == null : this.provincia.equals(that.provincia()))
          && (this.photoURL == null ? that.photoURL() == null : this.photoURL.equals(that.photoURL()))
          && (this.profileURL == null ? that.profileURL() == null : this.profileURL.equals(that.profileURL()))
          && (this.thumbnailURL == null ? that.thumbnailURL() == null : this.thumbnailURL.equals(that.thumbnailURL()))
          && (this.accountData == null ? that.accountData() == null : this.accountData.equals(that.accountData()))
          && (this.preferences == null ? that.preferences() == null : this.preferences.equals(that.preferences()));
    }
    // Reached for null and for any object that is not an RTILabUser, since instanceof is false for
    // both.
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order that equals compares them. Each step multiplies the
    // running value by 1000003 and XORs in one field's hash, and int overflow simply wraps. For
    // example, with uid "a" the value becomes 1 * 1000003 = 1000003, then 1000003 ^ 97 = 999970
    // before email is mixed in. A null field adds 0, which matches equals treating two nulls as
    // equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.uid.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : this.username.hashCode();
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : this.city.hashCode();
    h$ *= 1000003;
    h$ ^= (loginProvider == null) ? 0 : this.loginProvider.hashCode();
    h$ *= 1000003;
    // Flags contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    // Multiplying by the odd 1000003 is reversible in int arithmetic, so changing only one flag
    // always changes the final hash.
    h$ ^= this.isVerified ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isLockedOut ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isRegistered ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isProfilingConsentGranted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isTosPayGranted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (airshipUID == null) ? 0 : this.airshipUID.hashCode();
    h$ *= 1000003;
    h$ ^= (mdsppid == null) ? 0 : this.mdsppid.hashCode();
    h$ *= 1000003;
    h$ ^= (mdsUserId == null) ? 0 : this.mdsUserId.hashCode();
    h$ *= 1000003;
    h$ ^= (encryptedUserId == null) ? 0 : this.encryptedUserId.hashCode();
    h$ *= 1000003;
    h$ ^= (encryptedEmail == null) ? 0 : this.encryptedEmail.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (birthDate == null) ? 0 : this.birthDate.hashCode();
    h$ *= 1000003;
    // An Integer hashes to its own value, so an age of 30 XORs in 30 at this step.
    h$ ^= (age == null) ? 0 : this.age.hashCode();
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : this.gender.hashCode();
    h$ *= 1000003;
    h$ ^= (hometown == null) ? 0 : this.hometown.hashCode();
    h$ *= 1000003;
    h$ ^= (provincia == null) ? 0 : this.provincia.hashCode();
    h$ *= 1000003;
    h$ ^= (photoURL == null) ? 0 : this.photoURL.hashCode();
    h$ *= 1000003;
    h$ ^= (profileURL == null) ? 0 : this.profileURL.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnailURL == null) ? 0 : this.thumbnailURL.hashCode();
    h$ *= 1000003;
    // A map's hash is the sum of its entry hashes, so it does not depend on iteration order. A
    // null map and an empty map both add 0 here, yet equals still tells them apart.
    h$ ^= (accountData == null) ? 0 : this.accountData.hashCode();
    h$ *= 1000003;
    h$ ^= (preferences == null) ? 0 : this.preferences.hashCode();
    return h$;
  }

  /**
   * Stores each argument as given, with no checks. The caller must guarantee that uid is non-null,
   * because equals and hashCode dereference it; build() provides that guarantee.
   */
  private AutoValue_RTILabUser(
      String uid,
      @Nullable String email,
      @Nullable String username,
      @Nullable String city,
      @Nullable String loginProvider,
      boolean isVerified,
      boolean isActive,
      boolean isLockedOut,
      boolean isRegistered,
      boolean isProfilingConsentGranted,
      boolean isTosPayGranted,
      @Nullable String airshipUID,
      @Nullable String mdsppid,
      @Nullable String mdsUserId,
      @Nullable String encryptedUserId,
      @Nullable String encryptedEmail,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String birthDate,
      @Nullable Integer age,
      @Nullable String gender,
      @Nullable String hometown,
      @Nullable String provincia,
      @Nullable String photoURL,
      @Nullable String profileURL,
      @Nullable String thumbnailURL,
      @Nullable Map<String, Object> accountData,
      @Nullable Map<String, Object> preferences) {
    this.uid = uid;
    this.email = email;
    this.username = username;
    this.city = city;
    this.loginProvider = loginProvider;
    this.isVerified = isVerified;
    this.isActive = isActive;
    this.isLockedOut = isLockedOut;
    this.isRegistered = isRegistered;
    this.isProfilingConsentGranted = isProfilingConsentGranted;
    this.isTosPayGranted = isTosPayGranted;
    this.airshipUID = airshipUID;
    this.mdsppid = mdsppid;
    this.mdsUserId = mdsUserId;
    this.encryptedUserId = encryptedUserId;
    this.encryptedEmail = encryptedEmail;
    this.firstName = firstName;
    this.lastName = lastName;
    this.birthDate = birthDate;
    this.age = age;
    this.gender = gender;
    this.hometown = hometown;
    this.provincia = provincia;
    this.photoURL = photoURL;
    this.profileURL = profileURL;
    this.thumbnailURL = thumbnailURL;
    this.accountData = accountData;
    this.preferences = preferences;
  }

  /**
   * Mutable collector for one RTILabUser. Setters return the builder itself so calls chain, and a
   * later call to the same setter overwrites an earlier one. build() can run again to make further
   * users from the same state. The fields are public, so values can also be assigned directly;
   * that skips the setters' checks but not build()'s.
   */
  public static final class Builder extends RTILabUser.Builder {
    public String uid;
    public @Nullable String email;
    public @Nullable String username;
    public @Nullable String city;
    public @Nullable String loginProvider;
    /**
     * Boxed Boolean rather than boolean, so null means the setter was never called, which build()
     * reports as a missing property.
     */
    public Boolean isVerified;
    public Boolean isActive;
    public Boolean isLockedOut;
    public Boolean isRegistered;
    public Boolean isProfilingConsentGranted;
    public Boolean isTosPayGranted;
    public @Nullable String airshipUID;
    public @Nullable String mdsppid;
    /**
     * The declaration order here differs from the record's. build() passes values by name, so
     * reordering these fields has no effect on the result.
     */
    public @Nullable String photoURL;
    public @Nullable String profileURL;
    public @Nullable String thumbnailURL;
    public @Nullable String mdsUserId;
    public @Nullable String encryptedUserId;
    public @Nullable String encryptedEmail;
    public @Nullable String firstName;
    public @Nullable String lastName;
    public @Nullable String birthDate;
    public @Nullable Integer age;
    public @Nullable String gender;
    public @Nullable String hometown;
    public @Nullable String provincia;
    public @Nullable Map<String, Object> accountData;
    public @Nullable Map<String, Object> preferences;

    @Override
    public RTILabUser.Builder uid(String uid) {
      // Rejects null at set time, so the error surfaces at this call rather than later in build();
      // the message names the property.
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }

    @Override
    public RTILabUser.Builder email(@Nullable String email) {
      this.email = email;
      return this;
    }

    @Override
    public RTILabUser.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }

    @Override
    public RTILabUser.Builder city(@Nullable String city) {
      this.city = city;
      return this;
    }

    @Override
    public RTILabUser.Builder loginProvider(@Nullable String loginProvider) {
      this.loginProvider = loginProvider;
      return this;
    }

    @Override
    public RTILabUser.Builder isVerified(boolean isVerified) {
      // The primitive argument is autoboxed, so after any call this flag is non-null, whether it
      // was set to true or false.
      this.isVerified = isVerified;
      return this;
    }

    @Override
    public RTILabUser.Builder isLockedOut(boolean isLockedOut) {
      this.isLockedOut = isLockedOut;
      return this;
    }

    @Override
    public RTILabUser.Builder isProfilingConsentGranted(boolean isProfilingConsentGranted) {
      this.isProfilingConsentGranted = isProfilingConsentGranted;
      return this;
    }

    @Override
    public RTILabUser.Builder isActive(boolean isActive) {
      this.isActive = isActive;
      return this;
    }

    @Override
    public RTILabUser.Builder isRegistered(boolean isRegistered) {
      this.isRegistered = isRegistered;
      return this;
    }

    @Override
    public RTILabUser.Builder isTosPayGranted(boolean isTosPayGranted) {
      this.isTosPayGranted = isTosPayGranted;
      return this;
    }

    @Override
    public RTILabUser.Builder airshipUID(@Nullable String airshipUID) {
      this.airshipUID = airshipUID;
      return this;
    }

    @Override
    public RTILabUser.Builder provincia(@Nullable String provincia) {
      this.provincia = provincia;
      return this;
    }

    @Override
    public RTILabUser.Builder mdsUserId(@Nullable String mdsUserId) {
      this.mdsUserId = mdsUserId;
      return this;
    }

    @Override
    public RTILabUser.Builder encryptedUserId(@Nullable String encryptedUserId) {
      this.encryptedUserId = encryptedUserId;
      return this;
    }

    @Override
    public RTILabUser.Builder encryptedEmail(@Nullable String encryptedEmail) {
      this.encryptedEmail = encryptedEmail;
      return this;
    }

    @Override
    public RTILabUser.Builder firstName(@Nullable String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Override
    public RTILabUser.Builder lastName(@Nullable String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Override
    public RTILabUser.Builder birthDate(@Nullable String birthDate) {
      this.birthDate = birthDate;
      return this;
    }

    /**
     * Null leaves the age unknown. There is no range check, so zero or negative values are stored
     * as given.
     */
    @Override
    public RTILabUser.Builder age(@Nullable Integer age) {
      this.age = age;
      return this;
    }

    @Override
    public RTILabUser.Builder gender(@Nullable String gender) {
      this.gender = gender;
      return this;
    }

    @Override
    public RTILabUser.Builder hometown(@Nullable String hometown) {
      this.hometown = hometown;
      return this;
    }

    /**
     * Keeps the map reference itself, so the built user shares the map with whoever passed it in.
     */
    @Override
    public RTILabUser.Builder accountData(@Nullable Map<String, Object> accountData) {
      this.accountData = accountData;
      return this;
    }

    @Override
    public RTILabUser.Builder preferences(@Nullable Map<String, Object> preferences) {
      this.preferences = preferences;
      return this;
    }

    /**
     * A deprecated property set here still feeds into equals and hashCode of the built user.
     */
    @Override
    public RTILabUser.Builder mdsppid(@Nullable String mdsppid) {
      this.mdsppid = mdsppid;
      return this;
    }

    @Override
    public RTILabUser.Builder photoURL(@Nullable String photoURL) {
      this.photoURL = photoURL;
      return this;
    }

    @Override
    public RTILabUser.Builder profileURL(@Nullable String profileURL) {
      this.profileURL = profileURL;
      return this;
    }

    @Override
    public RTILabUser.Builder thumbnailURL(@Nullable String thumbnailURL) {
      this.thumbnailURL = thumbnailURL;
      return this;
    }

    /**
     * Collects every missing required property before failing, so one exception names them all. If
     * uid and isActive were never set, missing becomes " uid isActive" and the message reads
     * "Missing required properties: uid isActive". All other properties are optional and pass
     * through as null when never set.
     */
    @Override
    public RTILabUser build() {
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.isVerified == null) {
        missing += " isVerified";
      }
      if (this.isActive == null) {
        missing += " isActive";
      }
      if (this.isLockedOut == null) {
        missing += " isLockedOut";
      }
      if (this.isRegistered == null) {
        missing += " isRegistered";
      }
      if (this.isProfilingConsentGranted == null) {
        missing += " isProfilingConsentGranted";
      }
      if (this.isTosPayGranted == null) {
        missing += " isTosPayGranted";
      }
      // An empty list means every required property was set and construction can go ahead.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Boxed Booleans are unboxed here, which is safe because the checks above ensured they are
      // non-null.
      return new AutoValue_RTILabUser(
          this.uid,
          this.email,
          this.username,
          this.city,
          this.loginProvider,
          this.isVerified,
          this.isActive,
          this.isLockedOut,
          this.isRegistered,
          this.isProfilingConsentGranted,
          this.isTosPayGranted,
          this.airshipUID,
          this.mdsppid,
          this.mdsUserId,
          this.encryptedUserId,
          this.encryptedEmail,
          this.firstName,
          this.lastName,
          this.birthDate,
          this.age,
          this.gender,
          this.hometown,
          this.provincia,
          this.photoURL,
          this.profileURL,
          this.thumbnailURL,
          this.accountData,
          this.preferences);
    }
  }

}
