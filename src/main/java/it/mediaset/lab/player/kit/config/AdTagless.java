/*
 * Holds the server URL for tagless ad requests, copied from a self-typed builder; an unset URL
 * stays null.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class AdTagless {
  private final String serverUrl;

  public AdTagless(@NonNull Builder<?> builder) {
    serverUrl = builder.serverUrl;
  }

  public String serverUrl() {
    return serverUrl;
  }

  /**
   * Setters return T so subclass builders chain without casts.
   */
  public static abstract class Builder<T extends Builder<? extends Builder<T>>> {
    private String serverUrl;
    public T serverUrl(@Nullable String serverUrl) {
      this.serverUrl = serverUrl;
      return (T) this;
    }

    public abstract AdTagless build();
  }
}
