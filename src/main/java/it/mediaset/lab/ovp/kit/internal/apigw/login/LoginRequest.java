/*
 * Request body for account login. The appName, client_id and gt fields are marked non-null, while
 * deviceName, id and include are nullable.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class LoginRequest {

  @NonNull
  public abstract String appName();

  @NonNull
  public abstract String client_id();

  @NonNull
  public abstract String gt();

  @Nullable
  public abstract String deviceName();

  @Nullable
  public abstract String id();

  @Nullable
  public abstract String include();

  /**
   * Create passes its six arguments positionally, in the same order as the abstract accessors.
   * Changing that order would silently swap the values that land in each field.
   */
  public static LoginRequest create(
      @NonNull String appName,
      @NonNull String client_id,
      @NonNull String gt,
      String deviceName,
      String id,
      String include) {
    return new AutoValue_LoginRequest(appName, client_id, gt, deviceName, id, include);
  }
}
