/*
 * Session data returned by a login call: a sid, three tokens, an account and a duration. Every
 * reference may be null, while duration is a primitive long.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class LoginResult {

  @Nullable
  public abstract String sid();

  @Nullable
  public abstract String beToken();

  @Nullable
  public abstract String caToken();

  @Nullable
  public abstract AccountApigw account();

  public abstract long duration();

  @Nullable
  public abstract String adminBeToken();
}
