package it.mediaset.lab.sdk.internal.auth;

import com.google.auto.value.AutoValue;

/**
 * Class that holds the result of a token request.
 */
@AutoValue
abstract class RetrieveTokenResult {

  /**
   * The three results are used apart: read getState on success and getError on failure.
   */
  public abstract boolean isSuccess();
  public abstract TokenState getState();
  public abstract Throwable getError();

  public RetrieveTokenResult() {}

}
