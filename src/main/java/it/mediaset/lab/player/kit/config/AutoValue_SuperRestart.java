/*
 * Bundles five optional SuperRestart settings as an immutable value: call-to-action text and link,
 * an enabled flag, a grace period and a message flag. Values enter only through the nested
 * Builder, whose setters overwrite and chain. build() hands them to the private constructor in
 * declaration order, with no null or range checks. The accessors, toString, equals and hashCode
 * all read the same five fields.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_SuperRestart extends SuperRestart {

  private final String ctaText;

  private final String ctaLink;

  /**
   * A Boolean object rather than a primitive boolean, so null means unset and stays distinct from
   * false in equals and hashCode.
   */
  private final Boolean enabled;

  private final Integer gracePeriod;

  private final Boolean messageEnabled;

  private AutoValue_SuperRestart(
      @Nullable String ctaText,
      @Nullable String ctaLink,
      @Nullable Boolean enabled,
      @Nullable Integer gracePeriod,
      @Nullable Boolean messageEnabled) {
    this.ctaText = ctaText;
    this.ctaLink = ctaLink;
    this.enabled = enabled;
    this.gracePeriod = gracePeriod;
    this.messageEnabled = messageEnabled;
  }

  @Nullable
  @Override
  public String ctaText() {
    return ctaText;
  }

  @Nullable
  @Override
  public String ctaLink() {
    return ctaLink;
  }

  @Nullable
  @Override
  public Boolean enabled() {
    return enabled;
  }

  @Nullable
  @Override
  public Integer gracePeriod() {
    return gracePeriod;
  }

  @Nullable
  @Override
  public Boolean messageEnabled() {
    return messageEnabled;
  }

  @Override
  public String toString() {
    // Strings are joined as they are, without quoting, so a null ctaText prints as null and looks
    // the same as the text null.
    return "SuperRestart{"
        + "ctaText=" + ctaText + ", "
        + "ctaLink=" + ctaLink + ", "
        + "enabled=" + enabled + ", "
        + "gracePeriod=" + gracePeriod + ", "
        + "messageEnabled=" + messageEnabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SuperRestart) {
      SuperRestart that = (SuperRestart) o;
      // String properties compare with String.equals, so a difference in case or whitespace alone
      // makes two instances unequal.
      return ((this.ctaText == null) ? (that.ctaText() == null) : this.ctaText.equals(that.ctaText()))
           && ((this.ctaLink == null) ? (that.ctaLink() == null) : this.ctaLink.equals(that.ctaLink()))
           && ((this.enabled == null) ? (that.enabled() == null) : this.enabled.equals(that.enabled()))
           && ((this.gracePeriod == null) ? (that.gracePeriod() == null) : this.gracePeriod.equals(that.gracePeriod()))
           && ((this.messageEnabled == null) ? (that.messageEnabled() == null) : this.messageEnabled.equals(that.messageEnabled()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold as the other values. Boolean true and false
    // contribute their fixed hashes 1231 and 1237, and null contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (ctaText == null) ? 0 : this.ctaText.hashCode();
    h$ *= 1000003;
    h$ ^= (ctaLink == null) ? 0 : this.ctaLink.hashCode();
    h$ *= 1000003;
    h$ ^= (enabled == null) ? 0 : this.enabled.hashCode();
    h$ *= 1000003;
    h$ ^= (gracePeriod == null) ? 0 : this.gracePeriod.hashCode();
    h$ *= 1000003;
    h$ ^= (messageEnabled == null) ? 0 : this.messageEnabled.hashCode();
    return h$;
  }

  public static final class Builder extends SuperRestart.Builder {

    private String ctaText;

    private String ctaLink;

    private Boolean enabled;

    private Integer gracePeriod;

    private Boolean messageEnabled;

    @Override
    public SuperRestart.Builder ctaText(String ctaText) {
      this.ctaText = ctaText;
      return this;
    }

    @Override
    public SuperRestart.Builder ctaLink(String ctaLink) {
      this.ctaLink = ctaLink;
      return this;
    }

    @Override
    public SuperRestart.Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    @Override
    public SuperRestart.Builder gracePeriod(Integer gracePeriod) {
      this.gracePeriod = gracePeriod;
      return this;
    }

    @Override
    public SuperRestart.Builder messageEnabled(Boolean messageEnabled) {
      this.messageEnabled = messageEnabled;
      return this;
    }

    /**
     * Nothing is required, and build() may be called any number of times; each call gives a new
     * instance from the values set so far.
     */
    @Override
    public SuperRestart build() {
      return new AutoValue_SuperRestart(
          this.ctaText,
          this.ctaLink,
          this.enabled,
          this.gracePeriod,
          this.messageEnabled);
    }
  }

}
