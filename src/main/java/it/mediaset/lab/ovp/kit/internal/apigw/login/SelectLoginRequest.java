/*
 * Request body for logging in as a chosen persona. It carries a caToken and a persona id, and
 * create forwards both, in that order, to the constructor, which rejects nulls.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class SelectLoginRequest {

  @NonNull
  public abstract String caToken();

  @NonNull
  public abstract String id();

  public static SelectLoginRequest create(@NonNull String caToken, @NonNull String id) {
    return new AutoValue_SelectLoginRequest(caToken, id);
  }
}
