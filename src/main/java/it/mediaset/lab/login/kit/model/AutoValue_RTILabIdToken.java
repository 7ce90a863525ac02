/*
 * Immutable ID token made of a non-null string value, a long expiration and an enriched flag. It
 * can only be built through the nested Builder, which records which properties were set and
 * refuses to build until all three are. equals accepts any RTILabIdToken, and hashCode combines
 * the same three fields.
 */
package it.mediaset.lab.login.kit.model;

/** @noinspection ALL*/
final class AutoValue_RTILabIdToken extends RTILabIdToken {

  private final String value;

  private final long expiration;

  private final boolean enriched;

  /**
   * This constructor is private, so build() is the only way in, and build() has already checked
   * every property.
   */
  private AutoValue_RTILabIdToken(
      String value,
      long expiration,
      boolean enriched) {
    this.value = value;
    this.expiration = expiration;
    this.enriched = enriched;
  }

  @androidx.annotation.NonNull
  @Override
  public String value() {
    return value;
  }

  @Override
  public long expiration() {
    return expiration;
  }

  @Override
  public boolean enriched() {
    return enriched;
  }

  @Override
  public String toString() {
    return "RTILabIdToken{"
         + "value=" + value + ", "
         + "expiration=" + expiration + ", "
         + "enriched=" + enriched
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabIdToken) {
      RTILabIdToken that = (RTILabIdToken) o;
      // value cannot be null here because the builder's value setter throws on null and build
      // requires the value to be set.
      return this.value.equals(that.value())
          && this.expiration == that.expiration()
          && this.enriched == that.enriched();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    // This folds the 64-bit expiration into 32 bits by XOR-ing its high and low halves, as
    // Long.hashCode does.
    h$ ^= (int) ((expiration >>> 32) ^ expiration);
    h$ *= 1000003;
    h$ ^= enriched ? 1231 : 1237;
    return h$;
  }

  public static final class Builder extends RTILabIdToken.Builder {
    private String value;
    /**
     * These fields are boxed so that null can mean "not set yet", which build() relies on. The
     * primitive setters autobox into them.
     */
    private Long expiration;
    private Boolean enriched;
    @Override
    public RTILabIdToken.Builder value(String value) {
      if (value == null) {
        throw new NullPointerException("Null value");
      }
      this.value = value;
      return this;
    }
    @Override
    public RTILabIdToken.Builder expiration(long expiration) {
      this.expiration = expiration;
      return this;
    }
    @Override
    public RTILabIdToken.Builder enriched(boolean enriched) {
      this.enriched = enriched;
      return this;
    }
    @Override
    public RTILabIdToken build() {
      // Missing names are appended in field order. For example, with only enriched set, build
      // throws "Missing required properties: value expiration". RTILabIdToken.builder() presets
      // enriched to false, so from that entry point only value and expiration can be missing.
      String missing = "";
      if (value == null) {
        missing += " value";
      }
      if (expiration == null) {
        missing += " expiration";
      }
      if (enriched == null) {
        missing += " enriched";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RTILabIdToken(
          value,
          expiration,
          enriched);
    }
  }

}
