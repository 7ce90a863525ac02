/*
 * Implements the configuration as a value type with no properties, so every RTILabHuaweiKitConfig
 * is equal to every other, hashes to 1 and prints as empty braces.
 */
package it.mediaset.lab.huawei.kit;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_RTILabHuaweiKitConfig extends RTILabHuaweiKitConfig {


  private AutoValue_RTILabHuaweiKitConfig() {
    super();
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // With no fields to compare, a type match is enough for equality.
    if (object instanceof RTILabHuaweiKitConfig) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

  @Override
  public String toString() {
    return "RTILabHuaweiKitConfig{"
        + "}";
  }

  public static final class Builder extends RTILabHuaweiKitConfig.Builder {
  }
}
