/*
 * Immutable implementation of AuthStatusResult with value semantics. equals compares against any
 * AuthStatusResult through its accessors, hashCode mixes the same four fields, and toBuilder
 * copies every field back into a mutable Builder. accountEvent is treated as non-null, which
 * Builder.build enforces, while userEventException and segmentationInfo may be null.
 */
package it.mediaset.lab.sdk.internal.auth;

import it.mediaset.lab.sdk.SegmentationInfo;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.UserEventException;

final class AutoValue_AuthStatusResult extends AuthStatusResult {

  public final AccountEvent accountEvent;

  public final UserEventException userEventException;

  public final SegmentationInfo segmentationInfo;

  public final boolean forceSyntheticRefresh;

  /**
   * Stores values without checks; only build() rejects a missing accountEvent or flag.
   */
  public AutoValue_AuthStatusResult(
      AccountEvent accountEvent,
      UserEventException userEventException,
      SegmentationInfo segmentationInfo,
      boolean forceSyntheticRefresh) {
    this.accountEvent = accountEvent;
    this.userEventException = userEventException;
    this.segmentationInfo = segmentationInfo;
    this.forceSyntheticRefresh = forceSyntheticRefresh;
  }

  @Override
  public final AccountEvent accountEvent() {
    return accountEvent;
  }

  @Override
  public final UserEventException userEventException() {
    return userEventException;
  }

  @Override
  public final SegmentationInfo segmentationInfo() {
    return segmentationInfo;
  }

  @Override
  public final boolean forceSyntheticRefresh() {
    return forceSyntheticRefresh;
  }

  @Override
  public final String toString() {
    return "AuthStatusResult{"
        + "accountEvent=" + accountEvent + ", "
        + "userEventException=" + userEventException + ", "
        + "segmentationInfo=" + segmentationInfo + ", "
        + "forceSyntheticRefresh=" + forceSyntheticRefresh
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthStatusResult) {
      AuthStatusResult that = (AuthStatusResult) o;
      // The two nullable fields are compared null-safely; accountEvent is called directly and must
      // be non-null here.
      return (this.accountEvent.equals(that.accountEvent()))
           && (this.userEventException == null ? that.userEventException() == null : this.userEventException.equals(that.userEventException()))
           && (this.segmentationInfo == null ? that.segmentationInfo() == null : this.segmentationInfo.equals(that.segmentationInfo()))
           && (this.forceSyntheticRefresh == that.forceSyntheticRefresh());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash. A null field
    // adds 0, and the flag adds 1231 for true or 1237 for false, matching Boolean.hashCode; with a
    // false flag the last XOR is 1237.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= accountEvent.hashCode();
    h$ *= 1000003;
    h$ ^= (userEventException == null) ? 0 : userEventException.hashCode();
    h$ *= 1000003;
    h$ ^= (segmentationInfo == null) ? 0 : segmentationInfo.hashCode();
    h$ *= 1000003;
    h$ ^= forceSyntheticRefresh ? 1231 : 1237;
    return h$;
  }

  /**
   * Copies every field and boxes the flag, so with a non-null accountEvent the builder passes
   * build() again unchanged.
   */
  @Override
  public final AutoValue_AuthStatusResult.Builder toBuilder() {
    AutoValue_AuthStatusResult.Builder builder = new AutoValue_AuthStatusResult.Builder();
    builder.accountEvent = this.accountEvent;
    builder.userEventException = this.userEventException;
    builder.segmentationInfo = this.segmentationInfo;
    builder.forceSyntheticRefresh = this.forceSyntheticRefresh;
    return builder;
  }

  public static final class Builder extends AuthStatusResult.Builder {
    public AccountEvent accountEvent;
    public UserEventException userEventException;
    public SegmentationInfo segmentationInfo;
    /**
     * Boxed so that null can mean unset, which build() reports as missing, while false is a valid
     * value.
     */
    public Boolean forceSyntheticRefresh;

    public final AutoValue_AuthStatusResult build() {
      // Collects every missing name before throwing. With neither set, the message is "Missing
      // required properties: accountEvent forceSyntheticRefresh".
      String missing = "";
      if (this.accountEvent == null) {
        missing += " accountEvent";
      }
      if (this.forceSyntheticRefresh == null) {
        missing += " forceSyntheticRefresh";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes forceSyntheticRefresh, which the check above guarantees is non-null.
      return new AutoValue_AuthStatusResult(
          this.accountEvent,
          this.userEventException,
          this.segmentationInfo,
          this.forceSyntheticRefresh);
    }
  }

}
