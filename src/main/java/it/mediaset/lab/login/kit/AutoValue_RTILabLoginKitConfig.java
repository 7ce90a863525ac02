/*
 * Holds the login kit's configuration as an immutable value: callers fill the nested Builder,
 * build() checks that every required property was set and hands all values to the private
 * constructor, and the accessors then return them unchanged. The nine fields marked Required must
 * be non-null once built; if any is missing, build throws IllegalStateException naming each one.
 * equals and hashCode cover all 22 fields, treating null as a value of its own, so two configs
 * with the same values compare equal and hash alike. The Builder has no setter for
 * notifyLoginEndpoint, selectPersona, homeUser, resetPin, purchase or afterLogin, so configs built
 * through it always hold null there.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.login.kit.config.AfterLogin;
import it.mediaset.lab.login.kit.config.CompleteRegistration;
import it.mediaset.lab.login.kit.config.EditProfile;
import it.mediaset.lab.login.kit.config.EmailVerified;
import it.mediaset.lab.login.kit.config.HomeUser;
import it.mediaset.lab.login.kit.config.Login;
import it.mediaset.lab.login.kit.config.Purchase;
import it.mediaset.lab.login.kit.config.ResetPin;
import it.mediaset.lab.login.kit.config.SelectPersona;
import it.mediaset.lab.login.kit.config.VerifyEmail;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

import java.util.List;

@StrictClass
final class AutoValue_RTILabLoginKitConfig extends RTILabLoginKitConfig {

  /**
   * Required fields are non-null in any built instance, because build() checks them, so equals and
   * hashCode call methods on them with no null check.
   */
  @Required
  private final String apiKey;
  @Required
  private final String apiDomain;
  /**
   * Optional from here on: each may be null, and equals, hashCode and toString all accept null for
   * it.
   */
  private final String cname;
  /**
   * Build always passes null here, because the Builder has no setter for this value.
   */
  private final String notifyLoginEndpoint;
  /**
   * Boxed Long, so null means the value was never given; the unit is not fixed by this class.
   */
  private final Long accountInfoTtlExpiration;
  private final Long verifyLoginTtlExpiration;
  /**
   * Boxed Boolean, so null means unset and is kept apart from false in equals and hashCode.
   */
  private final Boolean debug;
  private final Boolean ssoEnabled;
  @Required
  private final Login login;
  @Required
  private final EmailVerified emailVerified;
  @Required
  private final CompleteRegistration completeRegistration;
  @Required
  private final EditProfile editProfile;
  @Required
  private final VerifyEmail verifyEmail;
  /**
   * These four deprecated values, like afterLogin below, are always null in instances built
   * through the Builder.
   */
  private final SelectPersona selectPersona;
  private final HomeUser homeUser;
  private final ResetPin resetPin;
  private final Purchase purchase;
  private final Long sessionRefreshInterval;
  private final Long sessionDuration;
  private final AfterLogin afterLogin;
  @Required
  private final String parentalControlSettingsLink;
  /**
   * Stored by reference both in the Builder and here, so later changes to the caller's list show
   * through avatarList() and change equals and hashCode results.
   */
  @Required
  private final List<String> avatarList;

  /**
   * Private and unchecked: it only assigns fields, so the non-null rule for required fields
   * depends on build(), its only caller here.
   */
  private AutoValue_RTILabLoginKitConfig(
      final String apiKey,
      final String apiDomain,
      @Nullable final String cname,
      @Nullable final String notifyLoginEndpoint,
      @Nullable final Long accountInfoTtlExpiration,
      @Nullable final Long verifyLoginTtlExpiration,
      @Nullable final Boolean debug,
      @Nullable final Boolean ssoEnabled,
      final Login login,
      final EmailVerified emailVerified,
      final CompleteRegistration completeRegistration,
      final EditProfile editProfile,
      final VerifyEmail verifyEmail,
      @Nullable final SelectPersona selectPersona,
      @Nullable final HomeUser homeUser,
      @Nullable final ResetPin resetPin,
      @Nullable final Purchase purchase,
      @Nullable final Long sessionRefreshInterval,
      @Nullable final Long sessionDuration,
      @Nullable final AfterLogin afterLogin,
      final String parentalControlSettingsLink,
      final List<String> avatarList) {
    this.apiKey = apiKey;
    this.apiDomain = apiDomain;
    this.cname = cname;
    this.notifyLoginEndpoint = notifyLoginEndpoint;
    this.accountInfoTtlExpiration = accountInfoTtlExpiration;
    this.verifyLoginTtlExpiration = verifyLoginTtlExpiration;
    this.debug = debug;
    this.ssoEnabled = ssoEnabled;
    this.login = login;
    this.emailVerified = emailVerified;
    this.completeRegistration = completeRegistration;
    this.editProfile = editProfile;
    this.verifyEmail = verifyEmail;
    this.selectPersona = selectPersona;
    this.homeUser = homeUser;
    this.resetPin = resetPin;
    this.purchase = purchase;
    this.sessionRefreshInterval = sessionRefreshInterval;
    this.sessionDuration = sessionDuration;
    this.afterLogin = afterLogin;
    this.parentalControlSettingsLink = parentalControlSettingsLink;
    this.avatarList = avatarList;
  }

  /**
   * Each accessor returns the stored field directly, with no copy or default, so optional ones
   * return null when unset.
   */
  @Override
  @Required
  public String apiKey() {
    return apiKey;
  }

  @Override
  @Required
  public String apiDomain() {
    return apiDomain;
  }

  @Override
  @Nullable
  public String cname() {
    return cname;
  }

  @Override
  @Nullable
  public String notifyLoginEndpoint() {
    return notifyLoginEndpoint;
  }

  @Override
  @Nullable
  public Long accountInfoTtlExpiration() {
    return accountInfoTtlExpiration;
  }

  @Override
  @Nullable
  public Long verifyLoginTtlExpiration() {
    return verifyLoginTtlExpiration;
  }

  @Override
  @Nullable
  public Boolean debug() {
    return debug;
  }

  @Override
  @Nullable
  public Boolean ssoEnabled() {
    return ssoEnabled;
  }

  @Override
  @Required
  public Login login() {
    return login;
  }

  @Override
  @Required
  public EmailVerified emailVerified() {
    return emailVerified;
  }

  @Override
  @Required
  public CompleteRegistration completeRegistration() {
    return completeRegistration;
  }

  @Override
  @Required
  public EditProfile editProfile() {
    return editProfile;
  }

  @Override
  @Required
  public VerifyEmail verifyEmail() {
    return verifyEmail;
  }

  /**
   * Deprecated accessor; for instances made by the Builder it always returns null, because build
   * passes null for this field.
   */
  @Override
  @Deprecated
  @Nullable
  public SelectPersona selectPersona() {
    return selectPersona;
  }

  @Override
  @Deprecated
  @Nullable
  public HomeUser homeUser() {
    return homeUser;
  }

  @Override
  @Deprecated
  @Nullable
  public ResetPin resetPin() {
    return resetPin;
  }

  @Override
  @Deprecated
  @Nullable
  public Purchase purchase() {
    return purchase;
  }

  @Override
  @Nullable
  public Long sessionRefreshInterval() {
    return sessionRefreshInterval;
  }

  @Override
  @Nullable
  public Long sessionDuration() {
    return sessionDuration;
  }

  @Override
  @Deprecated
  @Nullable
  public AfterLogin afterLogin() {
    return afterLogin;
  }

  @Override
  @Required
  public String parentalControlSettingsLink() {
    return parentalControlSettingsLink;
  }

  @Override
  @Required
  public List<String> avatarList() {
    return avatarList;
  }

  /**
   * Lists every field in declaration order as name=value, and string concatenation prints an unset
   * optional field as "null".
   */
  @Override
  public String toString() {
    return "RTILabLoginKitConfig{apiKey=" + apiKey + ", apiDomain=" + apiDomain + ", cname=" + cname
        + ", notifyLoginEndpoint=" + notifyLoginEndpoint + ", accountInfoTtlExpiration="
        + accountInfoTtlExpiration + ", verifyLoginTtlExpiration=" + verifyLoginTtlExpiration + ", debug="
        + debug + ", ssoEnabled=" + ssoEnabled + ", login=" + login + ", emailVerified=" + emailVerified
        + ", completeRegistration=" + completeRegistration + ", editProfile=" + editProfile + ", verifyEmail="
        + verifyEmail + ", selectPersona=" + selectPersona + ", homeUser=" + homeUser + ", resetPin=" + resetPin
        + ", purchase=" + purchase + ", sessionRefreshInterval=" + sessionRefreshInterval + ", sessionDuration="
        + sessionDuration + ", afterLogin=" + afterLogin + ", parentalControlSettingsLink="
        + parentalControlSettingsLink + ", avatarList=" + avatarList + "}";
  }

  /**
   * Matches any RTILabLoginKitConfig, not just this class, and reads the other side through its
   * accessors. Required fields use plain equals; optional fields count as equal when both are null
   * or when equals holds.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails this instanceof test and falls through to false.
    if (o instanceof RTILabLoginKitConfig) {
      RTILabLoginKitConfig that = (RTILabLoginKitConfig) o;
      return this.apiKey.equals(that.apiKey())
          && this.apiDomain.equals(that.apiDomain())
          && (this.cname == null ? that.cname() == null : this.cname.equals(that.cname()))
          && (this.notifyLoginEndpoint == null ? that.notifyLoginEndpoint() == null
              : this.notifyLoginEndpoint.equals(that.notifyLoginEndpoint()))
          && (this.accountInfoTtlExpiration == null ? that.accountInfoTtlExpiration() == null
              : this.accountInfoTtlExpiration.equals(that.accountInfoTtlExpiration()))
          && (this.verifyLoginTtlExpiration == null ? that.verifyLoginTtlExpiration() == null
              : this.verifyLoginTtlExpiration.equals(that.verifyLoginTtlExpiration()))
          && (this.debug == null ? that.debug() == null : this.debug.equals(that.debug()))
          && (this.ssoEnabled == null ? that.ssoEnabled() == null : this.ssoEnabled.equals(that.ssoEnabled()))
          && this.login.equals(that.login())
          && this.emailVerified.equals(that.emailVerified())
          && this.completeRegistration.equals(that.completeRegistration())
          && this.editProfile.equals(that.editProfile())
          && this.verifyEmail.equals(that.verifyEmail())
          && (this.selectPersona == null ? that.selectPersona() == null
              : this.selectPersona.equals(that.selectPersona()))
          && (this.homeUser == null ? that.homeUser() == null : this.homeUser.equals(that.homeUser()))
          && (this.resetPin == null ? that.resetPin() == null : this.resetPin.equals(that.resetPin()))
          && (this.purchase == null ? that.purchase() == null : this.purchase.equals(that.purchase()))
          && (this.sessionRefreshInterval == null ? that.sessionRefreshInterval() == null
              : this.sessionRefreshInterval.equals(that.sessionRefreshInterval()))
          && (this.sessionDuration == null ? that.sessionDuration() == null
              : this.sessionDuration.equals(that.sessionDuration()))
          && (this.afterLogin == null ? that.afterLogin() == null : this.afterLogin.equals(that.afterLogin()))
          && this.parentalControlSettingsLink.equals(that.parentalControlSettingsLink())
          && this.avatarList.equals(that.avatarList());
    }
    return false;
  }

  /**
   * For each field in declaration order, h is multiplied by 1000003 and then XORed with that
   * field's hash, with null counting as 0. Int overflow wraps silently: if apiKey hashed to 0, h
   * would be 1000003 after the first step, and the next multiply gives 1000006000009, which wraps
   * to -721379959. The fields match those used in equals, which keeps the two consistent.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= apiKey.hashCode();
    h *= 1000003;
    h ^= apiDomain.hashCode();
    h *= 1000003;
    h ^= (cname == null) ? 0 : cname.hashCode();
    h *= 1000003;
    h ^= (notifyLoginEndpoint == null) ? 0 : notifyLoginEndpoint.hashCode();
    h *= 1000003;
    h ^= (accountInfoTtlExpiration == null) ? 0 : accountInfoTtlExpiration.hashCode();
    h *= 1000003;
    h ^= (verifyLoginTtlExpiration == null) ? 0 : verifyLoginTtlExpiration.hashCode();
    h *= 1000003;
    h ^= (debug == null) ? 0 : debug.hashCode();
    h *= 1000003;
    h ^= (ssoEnabled == null) ? 0 : ssoEnabled.hashCode();
    h *= 1000003;
    h ^= login.hashCode();
    h *= 1000003;
    h ^= emailVerified.hashCode();
    h *= 1000003;
    h ^= completeRegistration.hashCode();
    h *= 1000003;
    h ^= editProfile.hashCode();
    h *= 1000003;
    h ^= verifyEmail.hashCode();
    h *= 1000003;
    h ^= (selectPersona == null) ? 0 : selectPersona.hashCode();
    h *= 1000003;
    h ^= (homeUser == null) ? 0 : homeUser.hashCode();
    h *= 1000003;
    h ^= (resetPin == null) ? 0 : resetPin.hashCode();
    h *= 1000003;
    h ^= (purchase == null) ? 0 : purchase.hashCode();
    h *= 1000003;
    h ^= (sessionRefreshInterval == null) ? 0 : sessionRefreshInterval.hashCode();
    h *= 1000003;
    h ^= (sessionDuration == null) ? 0 : sessionDuration.hashCode();
    h *= 1000003;
    h ^= (afterLogin == null) ? 0 : afterLogin.hashCode();
    h *= 1000003;
    h ^= parentalControlSettingsLink.hashCode();
    h *= 1000003;
    h ^= avatarList.hashCode();
    return h;
  }

  /**
   * Mutable and chainable: each setter returns this. The required setters, except
   * parentalControlSettingsLink, throw NullPointerException at once on null. build() catches
   * required properties that were never set.
   */
  public static final class Builder extends RTILabLoginKitConfig.Builder {
    public String apiKey;
    public String apiDomain;
    public String cname;
    public Long accountInfoTtlExpiration;
    public Long verifyLoginTtlExpiration;
    public Boolean debug;
    public Boolean ssoEnabled;
    public Login login;
    public EmailVerified emailVerified;
    public CompleteRegistration completeRegistration;
    public EditProfile editProfile;
    public VerifyEmail verifyEmail;
    public Long sessionRefreshInterval;
    public Long sessionDuration;
    public String parentalControlSettingsLink;
    /**
     * Raw List type: the setter accepts any List, and build passes it on unchanged as the config's
     * avatarList.
     */
    public List avatarList;

    @Override
    public final RTILabLoginKitConfig.Builder apiKey(final String apiKey) {
      // Fails at the call with the property name in the message, before any other field is
      // touched.
      if (apiKey == null) {
        throw new NullPointerException("Null apiKey");
      }
      this.apiKey = apiKey;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder apiDomain(final String apiDomain) {
      if (apiDomain == null) {
        throw new NullPointerException("Null apiDomain");
      }
      this.apiDomain = apiDomain;
      return this;
    }

    /**
     * The optional setters accept null, and a null clears any value set earlier on this Builder.
     */
    @Override
    public final RTILabLoginKitConfig.Builder cname(final String cname) {
      this.cname = cname;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder accountInfoTtlExpiration(final Long accountInfoTtlExpiration) {
      this.accountInfoTtlExpiration = accountInfoTtlExpiration;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder verifyLoginTtlExpiration(final Long verifyLoginTtlExpiration) {
      this.verifyLoginTtlExpiration = verifyLoginTtlExpiration;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder debug(final Boolean debug) {
      this.debug = debug;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder ssoEnabled(final Boolean ssoEnabled) {
      this.ssoEnabled = ssoEnabled;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder login(final Login login) {
      if (login == null) {
        throw new NullPointerException("Null login");
      }
      this.login = login;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder emailVerified(final EmailVerified emailVerified) {
      if (emailVerified == null) {
        throw new NullPointerException("Null emailVerified");
      }
      this.emailVerified = emailVerified;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder completeRegistration(final CompleteRegistration completeRegistration) {
      if (completeRegistration == null) {
        throw new NullPointerException("Null completeRegistration");
      }
      this.completeRegistration = completeRegistration;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder editProfile(final EditProfile editProfile) {
      if (editProfile == null) {
        throw new NullPointerException("Null editProfile");
      }
      this.editProfile = editProfile;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder verifyEmail(final VerifyEmail verifyEmail) {
      if (verifyEmail == null) {
        throw new NullPointerException("Null verifyEmail");
      }
      this.verifyEmail = verifyEmail;
      return this;
    }

    /**
     * Like the other Long options, null here leaves the interval unset in the built config.
     */
    @Override
    public final RTILabLoginKitConfig.Builder sessionRefreshInterval(final Long sessionRefreshInterval) {
      this.sessionRefreshInterval = sessionRefreshInterval;
      return this;
    }

    @Override
    public final RTILabLoginKitConfig.Builder sessionDuration(final Long sessionDuration) {
      this.sessionDuration = sessionDuration;
      return this;
    }

    /**
     * Accepts null without complaint; a null here is only reported later, when build() lists
     * parentalControlSettingsLink as missing.
     */
    @Override
    public final RTILabLoginKitConfig.Builder parentalControlSettingsLink(final String parentalControlSettingsLink) {
      this.parentalControlSettingsLink = parentalControlSettingsLink;
      return this;
    }

    /**
     * Keeps the caller's list itself, not a copy, as the value for the config.
     */
    @Override
    public final RTILabLoginKitConfig.Builder avatarList(final List avatarList) {
      if (avatarList == null) {
        throw new NullPointerException("Null avatarList");
      }
      this.avatarList = avatarList;
      return this;
    }

    /**
     * Checks all nine required properties before failing, so a single exception names every gap.
     * Each missing name is added with a leading space; for example, with apiKey and avatarList
     * unset, the message is "Missing required properties: apiKey avatarList".
     */
    @Override
    public final RTILabLoginKitConfig build() {
      String missing = "";
      if (this.apiKey == null) {
        missing += " apiKey";
      }
      if (this.apiDomain == null) {
        missing += " apiDomain";
      }
      if (this.login == null) {
        missing += " login";
      }
      if (this.emailVerified == null) {
        missing += " emailVerified";
      }
      if (this.completeRegistration == null) {
        missing += " completeRegistration";
      }
      if (this.editProfile == null) {
        missing += " editProfile";
      }
      if (this.verifyEmail == null) {
        missing += " verifyEmail";
      }
      if (this.parentalControlSettingsLink == null) {
        missing += " parentalControlSettingsLink";
      }
      if (this.avatarList == null) {
        missing += " avatarList";
      }
      // An empty string means every required property was set. Optional ones are not checked.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are positional and must follow the constructor's order. The literal nulls fill
      // notifyLoginEndpoint, the four deprecated screen configs and afterLogin, which have no
      // Builder setter.
      return new AutoValue_RTILabLoginKitConfig(
          apiKey,
          apiDomain,
          cname,
          null,
          accountInfoTtlExpiration,
          verifyLoginTtlExpiration,
          debug,
          ssoEnabled,
          login,
          emailVerified,
          completeRegistration,
          editProfile,
          verifyEmail,
          null,
          null,
          null,
          null,
          sessionRefreshInterval,
          sessionDuration,
          null,
          parentalControlSettingsLink,
          avatarList);
    }
  }
}
