/*
 * Widget kit configuration that adds one deprecated, nullable bundle URL to the base kit config.
 * builder() returns the concrete builder, whose build() does no checks.
 */
package it.mediaset.lab.widget.kit;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.RTILabBaseKitConfig;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoGson
@StrictClass
@AutoValue.CopyAnnotations
@AutoValue
public abstract class RTILabWidgetKitConfig extends RTILabBaseKitConfig {

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract RTILabWidgetKitConfig build();

    public abstract Builder bundleUrl(String bundleUrl);
  }

  public static Builder builder() {
    return new AutoValue_RTILabWidgetKitConfig.Builder();
  }

  @Deprecated
  @Nullable
  @AutoValue.CopyAnnotations
  public abstract String bundleUrl();
}
