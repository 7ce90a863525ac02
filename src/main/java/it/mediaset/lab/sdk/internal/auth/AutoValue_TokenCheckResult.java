/*
 * Immutable pair of a Boolean validity flag and a TokenInvalidError, read through the
 * TokenCheckResult accessors. Equality and hashing cover both fields, so results with the same
 * flag and equal errors can stand in for each other as map keys or set entries.
 */
package it.mediaset.lab.sdk.internal.auth;

 final class AutoValue_TokenCheckResult extends TokenCheckResult {

  public final Boolean isValid;
  public final TokenInvalidError error;

  public AutoValue_TokenCheckResult(
      Boolean isValid,
      TokenInvalidError error) {
    this.isValid = isValid;
    this.error = error;
  }

  @Override
  public final Boolean isValid() {
    return isValid;
  }

  @Override
  public final TokenInvalidError error() {
    return error;
  }

  @Override
  public final String toString() {
    return "TokenCheckResult{"
        + "isValid=" + isValid + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TokenCheckResult implementation can be equal, because the other object is read through
    // its accessors; error is compared null-safely.
    if (o instanceof TokenCheckResult) {
      TokenCheckResult that = (TokenCheckResult) o;
      return (this.isValid.equals(that.isValid()))
           && (this.error == null ? that.error() == null : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isValid.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    return h$;
  }

}
