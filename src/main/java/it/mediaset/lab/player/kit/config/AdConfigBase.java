/*
 * Holds the ad settings shared by concrete ad configurations, copied once from a builder at
 * construction.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public abstract class AdConfigBase {
  @Required
  private final GoogleIMA googleIMA;
  private final GoogleTagless googleTagless;

  public AdConfigBase(@NonNull Builder<?> builder) {
    googleIMA = builder.googleIMA;
    googleTagless = builder.googleTagless;
  }

  @NonNull
  public GoogleIMA googleIMA() {
    return googleIMA;
  }

  /**
   * The tagless settings are returned typed as AdTagless, and the result is null when
   * googleTagless was never set.
   */
  @Nullable
  public AdTagless adTagless() {
    return googleTagless;
  }

  /**
   * The self-typed parameter lets each setter return the subclass builder, so chained calls keep
   * subclass setters reachable. The cast to T is unchecked.
   */
  public static abstract class Builder<T extends Builder<? extends Builder<T>>> {
    private GoogleIMA googleIMA;
    private GoogleTagless googleTagless;

    public T googleIMA(GoogleIMA googleIMA) {
      this.googleIMA = googleIMA;
      return (T) this;
    }

    public T googleTagless(GoogleTagless googleTagless) {
      this.googleTagless = googleTagless;
      return (T) this;
    }

    public abstract AdConfigBase build();
  }
}
