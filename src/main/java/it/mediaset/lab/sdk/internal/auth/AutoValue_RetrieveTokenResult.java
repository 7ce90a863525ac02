/*
 * Immutable RetrieveTokenResult for a token state with no error: getError always returns null, and
 * the success flag is printed as isFresh in toString.
 */
package it.mediaset.lab.sdk.internal.auth;

final class AutoValue_RetrieveTokenResult extends RetrieveTokenResult {

  public final TokenState tokenState;

  public final boolean success;

  public AutoValue_RetrieveTokenResult(
      boolean success,
      TokenState tokenState) {
    // Rejecting null here lets equals and hashCode use tokenState with no null checks.
    if (tokenState == null) {
      throw new NullPointerException("Null tokenState");
    }
    this.tokenState = tokenState;
    this.success = success;
  }

  @Override
  public final TokenState getState() {
    return tokenState;
  }

  @Override
  public final boolean isSuccess() {
    return success;
  }

  @Override
  public final Throwable getError() {
    return null;
  }

  @Override
  public final String toString() {
    return "RetrieveTokenResult{"
        + "tokenState=" + tokenState + ", "
        + "isFresh=" + success + ", "
        + "error=" + "null"
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RetrieveTokenResult) {
      RetrieveTokenResult that = (RetrieveTokenResult) o;
      // Another RetrieveTokenResult is equal only if its state and flag match and its error is
      // null as well.
      return (this.tokenState.equals(that.getState()))
           && (this.success == that.isSuccess())
           && (null == that.getError());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tokenState.hashCode();
    h$ *= 1000003;
    h$ ^= success ? 1231 : 1237;
    h$ *= 1000003;
    return h$;
  }

}
