/*
 * Validity outcome with an optional error; ofReason builds a failing result whose isValid is false
 * and whose error wraps the given reason.
 */
package it.mediaset.lab.sdk.internal.auth;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoValue
@AutoGson
public abstract class TokenCheckResult {

  public abstract Boolean isValid();

  public abstract TokenInvalidError error();

  public static TokenCheckResult ofReason(TokenInvalidReason reason) {
    return new AutoValue_TokenCheckResult(false, new TokenInvalidError(reason));
  }

}
