/*
 * Immutable implementation of RTILabWidgetKitConfig that holds one nullable bundle URL and is
 * built through the nested Builder. build() does no checks, so an untouched builder yields a
 * config whose URL is null. equals treats two null URLs as equal, and a null URL never equals a
 * non-null one.
 */
package it.mediaset.lab.widget.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_RTILabWidgetKitConfig extends RTILabWidgetKitConfig {

  @Deprecated
  @Nullable
  private final String bundleUrl;

  private AutoValue_RTILabWidgetKitConfig(
      @Nullable String bundleUrl) {
    this.bundleUrl = bundleUrl;
  }

  @Override
  @Deprecated
  @Nullable
  public String bundleUrl() {
    return bundleUrl;
  }

  @Override
  public String toString() {
    return "RTILabWidgetKitConfig{"
        + "bundleUrl=" + bundleUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabWidgetKitConfig) {
      RTILabWidgetKitConfig that = (RTILabWidgetKitConfig) o;
      String str = this.bundleUrl;
      String otherBundleUrl = that.bundleUrl();
      if (str == null) {
        if (otherBundleUrl != null) {
          return false;
        }
        return true;
      }
      return str.equals(otherBundleUrl);
    }
    return false;
  }

  @Override
  public int hashCode() {
    String str = this.bundleUrl;
    int i = 0;
    if (str != null) {
      i = str.hashCode();
    }
    // A null URL hashes to 0 ^ 1000003 = 1000003; otherwise the string's hash is XORed with
    // 1000003.
    return i ^ 1000003;
  }

  public static final class Builder extends RTILabWidgetKitConfig.Builder {
    public String bundleUrl;

    @Override
    public final RTILabWidgetKitConfig build() {
      return new AutoValue_RTILabWidgetKitConfig(this.bundleUrl);
    }

    @Override
    public final RTILabWidgetKitConfig.Builder bundleUrl(String bundleUrl) {
      this.bundleUrl = bundleUrl;
      return this;
    }
  }
}
