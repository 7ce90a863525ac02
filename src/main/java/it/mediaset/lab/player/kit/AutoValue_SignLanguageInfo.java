/*
 * Immutable pair of sign-language flags, availability and activation, built through the nested
 * Builder, which requires both flags to be set.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_SignLanguageInfo extends SignLanguageInfo {

  public final boolean available;

  public final boolean enabled;

  public AutoValue_SignLanguageInfo(
      boolean available,
      boolean enabled) {
    this.available = available;
    this.enabled = enabled;
  }

  @Override
  public final boolean isAvailable() {
    return available;
  }

  /**
   * isActive() and isDefault() both return the enabled field, so they always agree. equals reads
   * the other side through isDefault().
   */
  @Override
  public final boolean isActive() {
    return enabled;
  }

  @Override
  public final boolean isDefault() {
    return enabled;
  }

  @Override
  public final String toString() {
    return "SignLanguageInfo{"
        + "available=" + available + ", "
        + "enabled=" + enabled
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SignLanguageInfo) {
      SignLanguageInfo that = (SignLanguageInfo) o;
      return this.available == that.isAvailable()
          && this.enabled == that.isDefault();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= available ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    return h$;
  }

  public static final class Builder extends SignLanguageInfo.Builder {
    /**
     * Boxed Booleans, so an unset flag is null and build() can detect it. Primitive booleans would
     * default to false and hide a missing call.
     */
    public Boolean available;
    public Boolean enabled;

    @Override
    public SignLanguageInfo.Builder available(boolean available) {
      this.available = available;
      return this;
    }

    @Override
    public SignLanguageInfo.Builder activated(boolean activated) {
      this.enabled = activated;
      return this;
    }

    @Override
    public SignLanguageInfo build() {
      // The message names both properties whichever one is missing. For example, calling only
      // available(true) leaves enabled null, and build() throws listing both names.
      if (this.available == null || this.enabled == null) {
        throw new IllegalStateException("Missing required properties: available, activated");
      }
      return new AutoValue_SignLanguageInfo(this.available, this.enabled);
    }
  }
}
