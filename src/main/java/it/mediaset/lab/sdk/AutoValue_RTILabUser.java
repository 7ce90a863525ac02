/*
 * Holds one immutable user profile of twenty-one values and creates it only through the nested
 * Builder, whose build checks the required values before calling the private constructor. Builder
 * setters store each value and return the builder for chaining. Only uid rejects null at once, and
 * build throws if uid or any of the four flags was never set. The finished object answers through
 * plain accessors and compares and hashes by every field, treating null optional fields as equal
 * only to null. So two users built from the same values are equal and share a hash code.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

import java.util.Map;

final class AutoValue_RTILabUser extends RTILabUser {

  /**
   * Never null in a built instance, because Builder.uid throws on null and build refuses to run
   * without a uid. equals and hashCode call methods on it without a null check and rely on this.
   */
  private final String uid;

  private final String email;

  private final String username;

  private final String city;

  private final String loginProvider;

  /**
   * The four flags are primitives here but boxed in the Builder, where null means "never set". By
   * the time a value reaches this field it has been checked and unboxed.
   */
  private final boolean isVerified;

  private final boolean isActive;

  private final boolean isLockedOut;

  private final boolean isRegistered;

  private final String firstName;

  private final String lastName;

  private final String birthDate;

  /**
   * Boxed so an unknown age stays null instead of becoming 0. equals and hashCode handle it like
   * the other optional fields.
   */
  private final Integer age;

  private final String gender;

  private final String hometown;

  private final String provincia;

  private final String photoURL;

  private final String profileURL;

  private final String thumbnailURL;

  /**
   * Both maps are stored as the reference handed to the builder, with no copy made here. Later
   * changes to that map show through accessountData, equals and hashCode.
   */
  private final Map<String, Object> accountData;

  private final Map<String, Object> preferences;

  /**
   * Private and without checks of its own: it relies on Builder.build having already rejected a
   * null uid and unset flags. The rest of the arguments may be null.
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
   * Prints every field, including names, email, birth date and both maps, with unset optional
   * values shown as "null", for example "RTILabUser{uid=u1, email=null, ...}". Keep this in mind
   * before logging a user.
   */
  @Override
  public String toString() {
    return "RTILabUser{"
        + "uid=" + uid + ", "
        + "email=" + email + ", "
        + "username=" + username + ", "
        + "city=" + city + ", "
        + "loginProvider=" + loginProvider + ", "
        + "isVerified=" + isVerified + ", "
        + "isActive=" + isActive + ", "
        + "isLockedOut=" + isLockedOut + ", "
        + "isRegistered=" + isRegistered + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "birthDate=" + birthDate + ", "
        + "age=" + age + ", "
        + "gender=" + gender + ", "
        + "hometown=" + hometown + ", "
        + "provincia=" + provincia + ", "
        + "photoURL=" + photoURL + ", "
        + "profileURL=" + profileURL + ", "
        + "thumbnailURL=" + thumbnailURL + ", "
        + "accountData=" + accountData + ", "
        + "preferences=" + preferences
        + "}";
  }

  /**
   * Accepts any RTILabUser, not only this class, and reads the other side through its accessors.
   * Optional fields match when both are null or when equals holds. The four flags and the boolean
   * results are compared with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any object that is not an RTILabUser, including null, fails this test and falls through to
    // false.
    if (o instanceof RTILabUser) {
      RTILabUser that = (RTILabUser) o;
      // this.uid needs no null check because a built instance always has one. If the other
      // object's uid() returned null, equals simply yields false.
      return (this.uid.equals(that.uid()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.loginProvider == null) ? (that.loginProvider() == null) : this.loginProvider.equals(that.loginProvider()))
           && (this.isVerified == that.isVerified())
           && (this.isActive == that.isActive())
           && (this.isLockedOut == that.isLockedOut())
           && (this.isRegistered == that.isRegistered())
           && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
           && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
           && ((this.birthDate == null) ? (that.birthDate() == null) : this.birthDate.equals(that.birthDate()))
           && ((this.age == null) ? (that.age() == null) : this.age.equals(that.age()))
           && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
           && ((this.hometown == null) ? (that.hometown() == null) : this.hometown.equals(that.hometown()))
           && ((this.provincia == null) ? (that.provincia() == null) : this.provincia.equals(that.provincia()))
           && ((this.photoURL == null) ? (that.photoURL() == null) : this.photoURL.equals(that.photoURL()))
           && ((this.profileURL == null) ? (that.profileURL() == null) : this.profileURL.equals(that.profileURL()))
           && ((this.thumbnailURL == null) ? (that.thumbnailURL() == null) : this.thumbnailURL.equals(that.thumbnailURL()))
           && ((this.accountData == null) ? (that.accountData() == null) : this.accountData.equals(that.accountData()))
           && ((this.preferences == null) ? (that.preferences() == null) : this.preferences.equals(that.preferences()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, with null counting as 0. The first step gives 1 * 1000003 = 1000003
    // before uid is mixed in. Because the fields are taken in order, swapping two fields' values
    // normally changes the result. The multiplications wrap around on int overflow by design of
    // Java arithmetic. It uses the same fields as equals, so equal users hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : username.hashCode();
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : city.hashCode();
    h$ *= 1000003;
    h$ ^= (loginProvider == null) ? 0 : loginProvider.hashCode();
    h$ *= 1000003;
    // Each flag contributes one of two distinct constants for true and false, so flipping any
    // single flag changes the hash.
    h$ ^= isVerified ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isLockedOut ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isRegistered ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (birthDate == null) ? 0 : birthDate.hashCode();
    h$ *= 1000003;
    h$ ^= (age == null) ? 0 : age.hashCode();
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : gender.hashCode();
    h$ *= 1000003;
    h$ ^= (hometown == null) ? 0 : hometown.hashCode();
    h$ *= 1000003;
    h$ ^= (provincia == null) ? 0 : provincia.hashCode();
    h$ *= 1000003;
    h$ ^= (photoURL == null) ? 0 : photoURL.hashCode();
    h$ *= 1000003;
    h$ ^= (profileURL == null) ? 0 : profileURL.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnailURL == null) ? 0 : thumbnailURL.hashCode();
    h$ *= 1000003;
    h$ ^= (accountData == null) ? 0 : accountData.hashCode();
    h$ *= 1000003;
    h$ ^= (preferences == null) ? 0 : preferences.hashCode();
    return h$;
  }

  /**
   * Collects values between calls. The four flags are boxed so build can tell an unset flag (null)
   * from one set to false. The builder is not cleared by build, so calling build again creates
   * another instance from the same values and shares the same map references.
   */
  static final class Builder extends RTILabUser.Builder {
    private String uid;
    private String email;
    private String username;
    private String city;
    private String loginProvider;
    private Boolean isVerified;
    private Boolean isActive;
    private Boolean isLockedOut;
    private Boolean isRegistered;
    private String firstName;
    private String lastName;
    private String birthDate;
    private Integer age;
    private String gender;
    private String hometown;
    private String provincia;
    private String photoURL;
    private String profileURL;
    private String thumbnailURL;
    private Map<String, Object> accountData;
    private Map<String, Object> preferences;
    /**
     * Package-private, so code in this package creates builders; every field starts null.
     */
    Builder() {
    }
    /**
     * The only setter that rejects null, and it does so immediately with NullPointerException
     * rather than waiting for build.
     */
    @Override
    public RTILabUser.Builder uid(String uid) {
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
    /**
     * Autoboxing into the Boolean field marks the flag as set even when the value is false, which
     * is what build checks.
     */
    @Override
    public RTILabUser.Builder isVerified(boolean isVerified) {
      this.isVerified = isVerified;
      return this;
    }
    @Override
    public RTILabUser.Builder isActive(boolean isActive) {
      this.isActive = isActive;
      return this;
    }
    @Override
    public RTILabUser.Builder isLockedOut(boolean isLockedOut) {
      this.isLockedOut = isLockedOut;
      return this;
    }
    @Override
    public RTILabUser.Builder isRegistered(boolean isRegistered) {
      this.isRegistered = isRegistered;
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
    @Override
    public RTILabUser.Builder provincia(@Nullable String provincia) {
      this.provincia = provincia;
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
     * Validates first, then constructs. Required are uid and the four flags; everything else may
     * stay null.
     */
    @Override
    public RTILabUser build() {
      // Each missing name is appended with a leading space, so the message reads naturally. For
      // example, a builder given only a uid throws "Missing required properties: isVerified
      // isActive isLockedOut isRegistered".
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
      // An empty string here means every required value was set, so no exception is thrown and
      // construction proceeds.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox without NullPointerException here because each one was checked
      // above.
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
