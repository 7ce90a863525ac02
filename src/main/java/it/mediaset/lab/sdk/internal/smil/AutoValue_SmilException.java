package it.mediaset.lab.sdk.internal.smil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Response;

/**
 * Immutable value carrying a failed SMIL response: the response itself, its status code, and
 * optional description, title, parser error code and exception text. Only the response is
 * required, and it is checked at construction. Equality and hashing cover all six fields, so two
 * exceptions are equal only when each field matches.
 */
final class AutoValue_SmilException extends SmilException {

  private final Response originalResponse;

  private final int originalResponseCode;

  private final String description;

  private final String title;

  private final String errorParserCode;

  private final String exception;

  AutoValue_SmilException(
      Response originalResponse,
      int originalResponseCode,
      @Nullable String description,
      @Nullable String title,
      @Nullable String errorParserCode,
      @Nullable String exception) {
    // Fails fast here because equals and hashCode dereference originalResponse without null
    // checks.
    if (originalResponse == null) {
      throw new NullPointerException("Null originalResponse");
    }
    this.originalResponse = originalResponse;
    // Stored separately from the response as a primitive int, so it always has a value and no null
    // handling is needed.
    this.originalResponseCode = originalResponseCode;
    this.description = description;
    this.title = title;
    this.errorParserCode = errorParserCode;
    // Despite its name, this is a String, typically text describing a cause, not a Throwable.
    this.exception = exception;
  }

  @NonNull
  @Override
  public Response originalResponse() {
    return originalResponse;
  }

  @Override
  public int originalResponseCode() {
    return originalResponseCode;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String errorParserCode() {
    return errorParserCode;
  }

  @Nullable
  @Override
  public String exception() {
    return exception;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SmilException by its accessors. Response is compared with equals while the code
    // is compared with ==, and each nullable string counts as matching when both sides are null.
    if (o instanceof SmilException) {
      SmilException that = (SmilException) o;
      return this.originalResponse.equals(that.originalResponse())
           && this.originalResponseCode == that.originalResponseCode()
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.errorParserCode == null) ? (that.errorParserCode() == null) : this.errorParserCode.equals(that.errorParserCode()))
           && ((this.exception == null) ? (that.exception() == null) : this.exception.equals(that.exception()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The int code is XORed in directly as its own hash. Every nullable string adds 0 when absent,
    // so two exceptions that differ only in which optional field is null may still collide, which
    // equals then resolves.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= originalResponse.hashCode();
    h$ *= 1000003;
    h$ ^= originalResponseCode;
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (errorParserCode == null) ? 0 : errorParserCode.hashCode();
    h$ *= 1000003;
    h$ ^= (exception == null) ? 0 : exception.hashCode();
    return h$;
  }

}
