/*
 * Holds an immutable consent-kit configuration of eighteen properties. Two of them, cookiePolicyId
 * and siteId, are mandatory and the rest may be null. Values are gathered in the nested Builder,
 * whose build checks the two mandatory strings and passes every field to the private constructor;
 * there is no other way to create an instance. Accessors return the stored values unchanged.
 * equals, hashCode and toString all walk the same eighteen values in one fixed order, so adding a
 * property means touching the fields, constructor, accessors, these three methods, the builder
 * fields, a setter and build.
 */
package it.mediaset.lab.consent.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_RTILabConsentKitConfig extends RTILabConsentKitConfig {

  /**
   * Never null in a built instance, because setCookiePolicyId and build both reject null; equals
   * and hashCode rely on this and dereference it without a check.
   */
  @Required
  private final String cookiePolicyId;
  @Required
  private final String siteId;
  /**
   * This and the fifteen fields below it mean "unset" when null; accessors hand back that null
   * rather than a default, so readers must handle it.
   */
  private final Boolean applyStyles;
  private final String jsonContent;
  private final String cssContent;
  private final Boolean googleAds;
  private final Boolean gdprEnabled;
  private final Boolean acceptIfDismissed;
  private final String csVersion;
  private final Boolean forceConsent;
  private final Boolean preventDismissWhenLoaded;
  private final Boolean skipNotice;
  private final String dismissColor;
  private final Integer landscapeWidth;
  private final Integer landscapeHeight;
  private final Integer portraitWidth;
  private final Integer portraitHeight;
  private final String proxyUrl;

  /**
   * Stores the arguments as given, with no validation; the only caller is Builder.build, which has
   * already rejected missing required values, and its argument order must match this parameter
   * order exactly.
   */
  private AutoValue_RTILabConsentKitConfig(
      String cookiePolicyId, String siteId, @Nullable Boolean applyStyles,
      @Nullable String jsonContent, @Nullable String cssContent,
      @Nullable Boolean googleAds, @Nullable Boolean gdprEnabled, @Nullable Boolean acceptIfDismissed,
      @Nullable String csVersion, @Nullable Boolean forceConsent, @Nullable Boolean preventDismissWhenLoaded,
      @Nullable Boolean skipNotice, @Nullable String dismissColor,
      @Nullable Integer landscapeWidth, @Nullable Integer landscapeHeight,
      @Nullable Integer portraitWidth, @Nullable Integer portraitHeight, @Nullable String proxyUrl) {
    this.cookiePolicyId = cookiePolicyId;
    this.siteId = siteId;
    this.applyStyles = applyStyles;
    this.jsonContent = jsonContent;
    this.cssContent = cssContent;
    this.googleAds = googleAds;
    this.gdprEnabled = gdprEnabled;
    this.acceptIfDismissed = acceptIfDismissed;
    this.csVersion = csVersion;
    this.forceConsent = forceConsent;
    this.preventDismissWhenLoaded = preventDismissWhenLoaded;
    this.skipNotice = skipNotice;
    this.dismissColor = dismissColor;
    this.landscapeWidth = landscapeWidth;
    this.landscapeHeight = landscapeHeight;
    this.portraitWidth = portraitWidth;
    this.portraitHeight = portraitHeight;
    this.proxyUrl = proxyUrl;
  }

  @Required
  @Override
  public String cookiePolicyId() {
    return cookiePolicyId;
  }

  @Required
  @Override
  public String siteId() {
    return siteId;
  }

  @Nullable
  @Override
  public Boolean applyStyles() {
    return applyStyles;
  }

  @Nullable
  @Override
  public String jsonContent() {
    return jsonContent;
  }

  @Nullable
  @Override
  public String cssContent() {
    return cssContent;
  }

  @Nullable
  @Override
  public Boolean googleAds() {
    return googleAds;
  }

  @Nullable
  @Override
  public Boolean gdprEnabled() {
    return gdprEnabled;
  }

  @Nullable
  @Override
  public Boolean acceptIfDismissed() {
    return acceptIfDismissed;
  }

  @Nullable
  @Override
  public String csVersion() {
    return csVersion;
  }

  @Nullable
  @Override
  public Boolean forceConsent() {
    return forceConsent;
  }

  @Nullable
  @Override
  public Boolean preventDismissWhenLoaded() {
    return preventDismissWhenLoaded;
  }

  @Nullable
  @Override
  public Boolean skipNotice() {
    return skipNotice;
  }

  @Nullable
  @Override
  public String dismissColor() {
    return dismissColor;
  }

  @Nullable
  @Override
  public Integer landscapeWidth() {
    return landscapeWidth;
  }

  @Nullable
  @Override
  public Integer landscapeHeight() {
    return landscapeHeight;
  }

  @Nullable
  @Override
  public Integer portraitWidth() {
    return portraitWidth;
  }

  @Nullable
  @Override
  public Integer portraitHeight() {
    return portraitHeight;
  }

  @Nullable
  @Override
  public String proxyUrl() {
    return proxyUrl;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order, with unset ones shown as "null"; jsonContent and
    // cssContent are printed whole, so the result can be long.
    return "RTILabConsentKitConfig{"
        + "cookiePolicyId=" + cookiePolicyId + ", "
        + "siteId=" + siteId + ", "
        + "applyStyles=" + applyStyles + ", "
        + "jsonContent=" + jsonContent + ", "
        + "cssContent=" + cssContent + ", "
        + "googleAds=" + googleAds + ", "
        + "gdprEnabled=" + gdprEnabled + ", "
        + "acceptIfDismissed=" + acceptIfDismissed + ", "
        + "csVersion=" + csVersion + ", "
        + "forceConsent=" + forceConsent + ", "
        + "preventDismissWhenLoaded=" + preventDismissWhenLoaded + ", "
        + "skipNotice=" + skipNotice + ", "
        + "dismissColor=" + dismissColor + ", "
        + "landscapeWidth=" + landscapeWidth + ", "
        + "landscapeHeight=" + landscapeHeight + ", "
        + "portraitWidth=" + portraitWidth + ", "
        + "portraitHeight=" + portraitHeight + ", "
        + "proxyUrl=" + proxyUrl
        + "}";
  }

  /**
   * Value equality over all eighteen properties. Any RTILabConsentKitConfig implementation can
   * compare equal, not only this class.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the eighteen comparisons when an instance is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // A null o fails instanceof and falls through to false; the other side is read through its
    // accessors, since it need not be this class.
    if (o instanceof RTILabConsentKitConfig) {
      RTILabConsentKitConfig that = (RTILabConsentKitConfig) o;
      // The two required values are compared directly, and the nullable ones with a null-safe
      // test: both null counts as equal, only one null does not. For example, applyStyles null
      // against FALSE is unequal. Boxed Integers go through equals, so 800 matches 800 even when
      // they are different objects.
      return (this.cookiePolicyId.equals(that.cookiePolicyId()))
           && (this.siteId.equals(that.siteId()))
           && ((this.applyStyles == null) ? (that.applyStyles() == null) : this.applyStyles.equals(that.applyStyles()))
           && ((this.jsonContent == null) ? (that.jsonContent() == null) : this.jsonContent.equals(that.jsonContent()))
           && ((this.cssContent == null) ? (that.cssContent() == null) : this.cssContent.equals(that.cssContent()))
           && ((this.googleAds == null) ? (that.googleAds() == null) : this.googleAds.equals(that.googleAds()))
           && ((this.gdprEnabled == null) ? (that.gdprEnabled() == null) : this.gdprEnabled.equals(that.gdprEnabled()))
           && ((this.acceptIfDismissed == null) ? (that.acceptIfDismissed() == null) : this.acceptIfDismissed.equals(that.acceptIfDismissed()))
           && ((this.csVersion == null) ? (that.csVersion() == null) : this.csVersion.equals(that.csVersion()))
           && ((this.forceConsent == null) ? (that.forceConsent() == null) : this.forceConsent.equals(that.forceConsent()))
           && ((this.preventDismissWhenLoaded == null) ? (that.preventDismissWhenLoaded() == null) : this.preventDismissWhenLoaded.equals(that.preventDismissWhenLoaded()))
           && ((this.skipNotice == null) ? (that.skipNotice() == null) : this.skipNotice.equals(that.skipNotice()))
           && ((this.dismissColor == null) ? (that.dismissColor() == null) : this.dismissColor.equals(that.dismissColor()))
           && ((this.landscapeWidth == null) ? (that.landscapeWidth() == null) : this.landscapeWidth.equals(that.landscapeWidth()))
           && ((this.landscapeHeight == null) ? (that.landscapeHeight() == null) : this.landscapeHeight.equals(that.landscapeHeight()))
           && ((this.portraitWidth == null) ? (that.portraitWidth() == null) : this.portraitWidth.equals(that.portraitWidth()))
           && ((this.portraitHeight == null) ? (that.portraitHeight() == null) : this.portraitHeight.equals(that.portraitHeight()))
           && ((this.proxyUrl == null) ? (that.proxyUrl() == null) : this.proxyUrl.equals(that.proxyUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each property in turn, multiply by 1000003 and then XOR in that property's hash, with
    // null contributing 0. With cookiePolicyId "a" (hash 97), the first step gives 1 * 1000003 ^
    // 97 = 999970. int overflow simply wraps around, and reordering the steps changes the hash
    // values but not which objects are equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.cookiePolicyId.hashCode();
    h$ *= 1000003;
    h$ ^= this.siteId.hashCode();
    h$ *= 1000003;
    h$ ^= (this.applyStyles == null) ? 0 : this.applyStyles.hashCode();
    h$ *= 1000003;
    h$ ^= (this.jsonContent == null) ? 0 : this.jsonContent.hashCode();
    h$ *= 1000003;
    h$ ^= (this.cssContent == null) ? 0 : this.cssContent.hashCode();
    h$ *= 1000003;
    h$ ^= (this.googleAds == null) ? 0 : this.googleAds.hashCode();
    h$ *= 1000003;
    h$ ^= (this.gdprEnabled == null) ? 0 : this.gdprEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (this.acceptIfDismissed == null) ? 0 : this.acceptIfDismissed.hashCode();
    h$ *= 1000003;
    h$ ^= (this.csVersion == null) ? 0 : this.csVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (this.forceConsent == null) ? 0 : this.forceConsent.hashCode();
    h$ *= 1000003;
    h$ ^= (this.preventDismissWhenLoaded == null) ? 0 : this.preventDismissWhenLoaded.hashCode();
    h$ *= 1000003;
    h$ ^= (this.skipNotice == null) ? 0 : this.skipNotice.hashCode();
    h$ *= 1000003;
    h$ ^= (this.dismissColor == null) ? 0 : this.dismissColor.hashCode();
    h$ *= 1000003;
    h$ ^= (this.landscapeWidth == null) ? 0 : this.landscapeWidth.hashCode();
    h$ *= 1000003;
    h$ ^= (this.landscapeHeight == null) ? 0 : this.landscapeHeight.hashCode();
    h$ *= 1000003;
    h$ ^= (this.portraitWidth == null) ? 0 : this.portraitWidth.hashCode();
    h$ *= 1000003;
    h$ ^= (this.portraitHeight == null) ? 0 : this.portraitHeight.hashCode();
    h$ *= 1000003;
    h$ ^= (this.proxyUrl == null) ? 0 : this.proxyUrl.hashCode();
    return h$;
  }

  /**
   * Mutable collector whose public fields all start as null. Each setter returns this for
   * chaining, and build may be called repeatedly, each call making a new instance from the values
   * held at that moment.
   */
  public static final class Builder extends RTILabConsentKitConfig.Builder {
    public String cookiePolicyId;
    public String siteId;
    public Boolean applyStyles;
    public String jsonContent;
    public String cssContent;
    public Boolean googleAds;
    public Boolean gdprEnabled;
    public Boolean acceptIfDismissed;
    public String csVersion;
    public Boolean forceConsent;
    public Boolean preventDismissWhenLoaded;
    public Boolean skipNotice;
    public String dismissColor;
    public Integer landscapeWidth;
    public Integer landscapeHeight;
    public Integer portraitWidth;
    public Integer portraitHeight;
    public String proxyUrl;
    @Override
    public final RTILabConsentKitConfig.Builder setCookiePolicyId(String cookiePolicyId) {
      // Null is refused here so that the error names the property at once; a property that was
      // never set is caught later, by build.
      if (cookiePolicyId == null) {
        throw new NullPointerException("Null cookiePolicyId");
      }
      this.cookiePolicyId = cookiePolicyId;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setSiteId(String siteId) {
      if (siteId == null) {
        throw new NullPointerException("Null siteId");
      }
      this.siteId = siteId;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setApplyStyles(Boolean applyStyles) {
      // The optional setters accept null, which clears a value set earlier.
      this.applyStyles = applyStyles;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setJsonContent(String jsonContent) {
      this.jsonContent = jsonContent;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setCssContent(String cssContent) {
      this.cssContent = cssContent;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setGoogleAds(Boolean googleAds) {
      this.googleAds = googleAds;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setGdprEnabled(Boolean gdprEnabled) {
      this.gdprEnabled = gdprEnabled;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setAcceptIfDismissed(Boolean acceptIfDismissed) {
      this.acceptIfDismissed = acceptIfDismissed;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setCsVersion(String csVersion) {
      this.csVersion = csVersion;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setForceConsent(Boolean forceConsent) {
      this.forceConsent = forceConsent;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setPreventDismissWhenLoaded(Boolean preventDismissWhenLoaded) {
      this.preventDismissWhenLoaded = preventDismissWhenLoaded;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setSkipNotice(Boolean skipNotice) {
      this.skipNotice = skipNotice;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setDismissColor(String dismissColor) {
      this.dismissColor = dismissColor;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setLandscapeWidth(Integer landscapeWidth) {
      this.landscapeWidth = landscapeWidth;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setLandscapeHeight(Integer landscapeHeight) {
      this.landscapeHeight = landscapeHeight;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setPortraitWidth(Integer portraitWidth) {
      this.portraitWidth = portraitWidth;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setPortraitHeight(Integer portraitHeight) {
      this.portraitHeight = portraitHeight;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig.Builder setProxyUrl(String proxyUrl) {
      this.proxyUrl = proxyUrl;
      return this;
    }
    @Override
    public final RTILabConsentKitConfig build() {
      // Collects the name of every missing required property before throwing, so one exception
      // reports both. Each name brings its own leading space, so with neither set the message is
      // "Missing required properties: cookiePolicyId siteId".
      String missing = "";
      if (this.cookiePolicyId == null) {
        missing += " cookiePolicyId";
      }
      if (this.siteId == null) {
        missing += " siteId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Values are copied into the new instance's final fields, so setter calls made on this
      // builder after build do not change the returned config.
      return new AutoValue_RTILabConsentKitConfig(
          this.cookiePolicyId,
          this.siteId,
          this.applyStyles,
          this.jsonContent,
          this.cssContent,
          this.googleAds,
          this.gdprEnabled,
          this.acceptIfDismissed,
          this.csVersion,
          this.forceConsent,
          this.preventDismissWhenLoaded,
          this.skipNotice,
          this.dismissColor,
          this.landscapeWidth,
          this.landscapeHeight,
          this.portraitWidth,
          this.portraitHeight,
          this.proxyUrl);
    }
  }

}
