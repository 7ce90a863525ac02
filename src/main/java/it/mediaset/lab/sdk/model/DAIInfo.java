/*
 * Value type with two optional strings, an asset key and a format; toString prints the text null
 * for any that is absent.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class DAIInfo {
  @Override
  @NonNull
  public String toString() {
    return "assetKey=" + assetKey() + ", format=" + format();
  }

  public abstract @Nullable String assetKey();

  public abstract @Nullable String format();
}
