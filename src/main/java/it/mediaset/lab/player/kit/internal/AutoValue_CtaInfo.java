/*
 * Immutable value with two optional strings and two required flags, created through the nested
 * Builder and turned back into one by toBuilder for editing. The Builder keeps the flags as boxed
 * Booleans so that build can tell unset from false, and build refuses to create a value until both
 * are set. The accessors read fields under other names: description returns ctaText and title
 * returns ctaLink.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_CtaInfo extends CtaInfo {

  public final String ctaText;
  public final String ctaLink;
  public final boolean needShow;
  public final boolean ctaEnabled;

  public AutoValue_CtaInfo(
      String ctaText,
      String ctaLink,
      boolean needShow,
      boolean ctaEnabled) {
    // No checks here; either string may be null, and only build validates anything.
    this.ctaText = ctaText;
    this.ctaLink = ctaLink;
    this.needShow = needShow;
    this.ctaEnabled = ctaEnabled;
  }

  @Override
  public final String description() {
    return ctaText;
  }

  @Override
  public final String title() {
    return ctaLink;
  }

  @Override
  public final boolean isVisible() {
    return needShow;
  }

  @Override
  public final boolean isEnabled() {
    return ctaEnabled;
  }

  @Override
  public final String toString() {
    return "CtaInfo{"
        + "ctaText=" + ctaText + ", "
        + "ctaLink=" + ctaLink + ", "
        + "needShow=" + needShow + ", "
        + "ctaEnabled=" + ctaEnabled
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CtaInfo) {
      CtaInfo that = (CtaInfo) o;
      // A null string matches only a null string, and the flags compare by value.
      return (this.ctaText == null ? that.description() == null : this.ctaText.equals(that.description()))
          && (this.ctaLink == null ? that.title() == null : this.ctaLink.equals(that.title()))
          && this.needShow == that.isVisible()
          && this.ctaEnabled == that.isEnabled();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (ctaText == null) ? 0 : ctaText.hashCode();
    h$ *= 1000003;
    h$ ^= (ctaLink == null) ? 0 : ctaLink.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag adds a
    // non-zero term either way.
    h$ ^= needShow ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= ctaEnabled ? 1231 : 1237;
    return h$;
  }

  @Override
  public final CtaInfo.Builder toBuilder() {
    // Copies all four fields, flags included, so a builder from toBuilder can call build at once
    // without further setters.
    Builder builder = new Builder();
    builder.ctaText = ctaText;
    builder.ctaLink = ctaLink;
    builder.needShow = needShow;
    builder.ctaEnabled = ctaEnabled;
    return builder;
  }

  public static final class Builder
      extends CtaInfo.Builder {
    public String ctaText;
    public String ctaLink;
    /**
     * Boxed so that null means not yet set, which is what build checks for.
     */
    public Boolean needShow;
    public Boolean ctaEnabled;
    @Override
    public final CtaInfo.Builder setDescription(String description) {
      this.ctaText = description;
      return this;
    }
    @Override
    public final CtaInfo.Builder setTitle(String title) {
      this.ctaLink = title;
      return this;
    }
    @Override
    public final CtaInfo.Builder show() {
      this.needShow = true;
      return this;
    }
    @Override
    public final CtaInfo.Builder setEnabled(Boolean ctaEnabled) {
      // Null is rejected at once, so build's missing check only sees a flag that was never set.
      if (ctaEnabled == null) {
        throw new NullPointerException("Null ctaEnabled");
      }
      this.ctaEnabled = ctaEnabled;
      return this;
    }
    @Override
    public final CtaInfo build() {
      // Gathers every missing name before throwing; for example, a new builder with only setTitle
      // called fails with "Missing required properties: needShow ctaEnabled".
      String missing = "";
      if (needShow == null) {
        missing += " needShow";
      }
      if (ctaEnabled == null) {
        missing += " ctaEnabled";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CtaInfo(
          this.ctaText,
          this.ctaLink,
          this.needShow,
          this.ctaEnabled);
    }
  }

}
