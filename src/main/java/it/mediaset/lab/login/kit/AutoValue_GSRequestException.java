/*
 * Concrete exception behind GSRequestException.create, holding a required GSResponse. Equality and
 * hashing use only that response, not the message or stack trace.
 */
package it.mediaset.lab.login.kit;

import com.gigya.socialize.GSResponse;

final class AutoValue_GSRequestException extends GSRequestException {

  private final GSResponse response;

  AutoValue_GSRequestException(
      GSResponse response) {
    if (response == null) {
      throw new NullPointerException("Null response");
    }
    this.response = response;
  }

  @Override
  GSResponse response() {
    return response;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GSRequestException) {
      GSRequestException that = (GSRequestException) o;
      return (this.response.equals(that.response()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With one field the hash is 1000003 XOR response.hashCode(). No toString is defined here, so
    // Throwable's is kept.
    h *= 1000003;
    h ^= this.response.hashCode();
    return h;
  }

}
