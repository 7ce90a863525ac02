/*
 * Value type whose toString always returns the same fixed text, showing both listed fields as
 * null.
 */
package it.mediaset.lab.sdk.internal.auth;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class RTILabSegmentation {

  @Override
  public final String toString() {
    return "RTILabSegmentation{segmentationInfo=null, expiration=null}";
  }

}
