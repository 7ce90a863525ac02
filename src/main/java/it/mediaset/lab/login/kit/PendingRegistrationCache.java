/*
 * Value type pairing a verifyLoginTtl with a pending-registration flag; create accepts a primitive
 * TTL, which becomes the boxed Long that the accessor returns.
 */
package it.mediaset.lab.login.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class PendingRegistrationCache {

  public abstract Long    verifyLoginTtl();
  public abstract boolean isPendingRegistration();

  public static PendingRegistrationCache create(long verifyLoginTtl, boolean isPending) {
    return new AutoValue_PendingRegistrationCache(verifyLoginTtl, isPending);
  }

}
