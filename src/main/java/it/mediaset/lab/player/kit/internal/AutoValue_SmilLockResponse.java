/*
 * An immutable value holding a lock response. It carries an optional nested SmilLockResult plus a
 * title, description, response code, exception flag and correlation id, and any of them may be
 * null. The constructor stores each argument, and the accessors return it. toString, equals and
 * hashCode all use the same six fields in the same order, so instances with equal fields print,
 * compare and hash alike.
 */
package it.mediaset.lab.player.kit.internal;

import app.color.ValueHelpers;

import androidx.annotation.Nullable;

final class AutoValue_SmilLockResponse extends SmilLockResponse {

  private final SmilLockResult updateResponse;

  private final String title;

  private final String description;

  private final Integer responseCode;

  private final Boolean isException;

  private final String correlationId;

  /**
   * Accepts null for every argument and does no validation, so callers can leave any part of the
   * response unset.
   */
  public AutoValue_SmilLockResponse(
      @Nullable SmilLockResult updateResponse,
      @Nullable String title,
      @Nullable String description,
      @Nullable Integer responseCode,
      @Nullable Boolean isException,
      @Nullable String correlationId) {
    this.updateResponse = updateResponse;
    this.title = title;
    this.description = description;
    this.responseCode = responseCode;
    this.isException = isException;
    this.correlationId = correlationId;
  }

  @Override
  @Nullable
  public SmilLockResult updateResponse() {
    return updateResponse;
  }

  @Override
  @Nullable
  public String title() {
    return title;
  }

  @Override
  @Nullable
  public String description() {
    return description;
  }

  @Override
  @Nullable
  public Integer responseCode() {
    return responseCode;
  }

  @Override
  @Nullable
  public Boolean isException() {
    return isException;
  }

  @Override
  @Nullable
  public String correlationId() {
    return correlationId;
  }

  @Override
  public String toString() {
    // Fields are printed in declaration order. The last one, correlationId, is passed with the
    // closing brace to ValueHelpers.appendAndClose instead of being appended here.
    return ValueHelpers.appendAndClose(new StringBuilder("SmilLockResponse{updateResponse=")
        .append(updateResponse).append(", title=")
        .append(title).append(", description=")
        .append(description).append(", responseCode=")
        .append(responseCode).append(", isException=")
        .append(isException).append(", correlationId="),
        correlationId, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SmilLockResponse is accepted, not only this class, and the other side is read through
    // its accessors. A null field matches only a null field, and updateResponse is compared with
    // its own equals.
    if (o instanceof SmilLockResponse) {
      SmilLockResponse that = (SmilLockResponse) o;
      return (this.updateResponse == null ? that.updateResponse() == null : this.updateResponse.equals(that.updateResponse()))
           && (this.title == null ? that.title() == null : this.title.equals(that.title()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()))
           && (this.responseCode == null ? that.responseCode() == null : this.responseCode.equals(that.responseCode()))
           && (this.isException == null ? that.isException() == null : this.isException.equals(that.isException()))
           && (this.correlationId == null ? that.correlationId() == null : this.correlationId.equals(that.correlationId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // null counting as 0. For example, after the first step h is 1000003, and a null
    // updateResponse leaves it unchanged. Each field enters at a different stage, so moving a
    // value between fields usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= (updateResponse == null) ? 0 : this.updateResponse.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (responseCode == null) ? 0 : this.responseCode.hashCode();
    h *= 1000003;
    h ^= (isException == null) ? 0 : this.isException.hashCode();
    h *= 1000003;
    h ^= (correlationId == null) ? 0 : this.correlationId.hashCode();
    return h;
  }

}
