/*
 * Immutable request body naming the persona to log in as: a caToken and an id. Both fields are
 * required, and the constructor throws NullPointerException naming whichever field is null,
 * checking caToken first. Because neither field can be null, equals and hashCode use the fields
 * without guards.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import app.color.ValueHelpers;

import androidx.annotation.NonNull;

final class AutoValue_SelectLoginRequest extends SelectLoginRequest {

  private final String caToken;
  private final String id;

  public AutoValue_SelectLoginRequest(
      String caToken,
      String id) {
    if (caToken == null) {
      throw new NullPointerException("Null caToken");
    }
    this.caToken = caToken;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  @NonNull
  public String caToken() {
    return caToken;
  }

  @Override
  @NonNull
  public String id() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SelectLoginRequest) {
      SelectLoginRequest that = (SelectLoginRequest) o;
      return this.caToken.equals(that.caToken())
           && this.id.equals(that.id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is folded in by multiplying by 1000003 and then XOR-ing in that
    // field's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.caToken.hashCode();
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The id and the closing brace go through ValueHelpers.appendToString instead of being
    // appended directly.
    return ValueHelpers.appendToString(
        new StringBuilder("SelectLoginRequest{caToken=").append(caToken).append(", id="), id, "}");
  }
}
