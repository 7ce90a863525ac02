/*
 * Value type for stored content: a control code, a release ID, an expiration date as a long, and
 * an expiration amount after first use with its unit string.
 */
package it.mediaset.lab.sdk.model;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class StorageInfo {
  public abstract String controlCode();

  public abstract int expirationAfterFirstUse();

  public abstract String expirationAfterFirstUseUnits();

  public abstract long expirationDate();

  public abstract String releaseID();
}
