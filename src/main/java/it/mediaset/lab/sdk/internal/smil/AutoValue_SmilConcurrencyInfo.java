/*
 * Immutable implementation behind SmilConcurrencyInfo.create. The constructor rejects null for
 * every field except concurrencyInstance. equals, hashCode and toString all work on the same six
 * fields, so two instances with equal values can stand in for each other, for example as map keys.
 */
package it.mediaset.lab.sdk.internal.smil;

import androidx.annotation.Nullable;

final class AutoValue_SmilConcurrencyInfo extends SmilConcurrencyInfo {

  private final String concurrencyInstance;

  private final Integer updateLockInterval;

  private final String concurrencyServiceUrl;

  private final String lockId;

  private final String lockSequenceToken;

  private final String lock;

  /**
   * The checks run in parameter order, so the first null is the one named: with lockId and lock
   * both null, the message is "Null lockId".
   */
  AutoValue_SmilConcurrencyInfo(
      @Nullable String concurrencyInstance,
      Integer updateLockInterval,
      String concurrencyServiceUrl,
      String lockId,
      String lockSequenceToken,
      String lock) {
    this.concurrencyInstance = concurrencyInstance;
    if (updateLockInterval == null) {
      throw new NullPointerException("Null updateLockInterval");
    }
    this.updateLockInterval = updateLockInterval;
    if (concurrencyServiceUrl == null) {
      throw new NullPointerException("Null concurrencyServiceUrl");
    }
    this.concurrencyServiceUrl = concurrencyServiceUrl;
    if (lockId == null) {
      throw new NullPointerException("Null lockId");
    }
    this.lockId = lockId;
    if (lockSequenceToken == null) {
      throw new NullPointerException("Null lockSequenceToken");
    }
    this.lockSequenceToken = lockSequenceToken;
    if (lock == null) {
      throw new NullPointerException("Null lock");
    }
    this.lock = lock;
  }

  @Nullable
  @Override
  public String concurrencyInstance() {
    return concurrencyInstance;
  }

  @Override
  public Integer updateLockInterval() {
    return updateLockInterval;
  }

  @Override
  public String concurrencyServiceUrl() {
    return concurrencyServiceUrl;
  }

  @Override
  public String lockId() {
    return lockId;
  }

  @Override
  public String lockSequenceToken() {
    return lockSequenceToken;
  }

  @Override
  public String lock() {
    return lock;
  }

  /**
   * Lists every field in declaration order; a missing concurrencyInstance prints as null.
   */
  @Override
  public String toString() {
    return "SmilConcurrencyInfo{"
        + "concurrencyInstance=" + concurrencyInstance + ", "
        + "updateLockInterval=" + updateLockInterval + ", "
        + "concurrencyServiceUrl=" + concurrencyServiceUrl + ", "
        + "lockId=" + lockId + ", "
        + "lockSequenceToken=" + lockSequenceToken + ", "
        + "lock=" + lock
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SmilConcurrencyInfo and compares it through its accessors rather than its
    // fields.
    if (o instanceof SmilConcurrencyInfo) {
      SmilConcurrencyInfo that = (SmilConcurrencyInfo) o;
      // A null concurrencyInstance equals only another null; the other fields are never null here,
      // so plain equals is enough for them.
      return (this.concurrencyInstance == null ? that.concurrencyInstance() == null : this.concurrencyInstance.equals(that.concurrencyInstance()))
          && this.updateLockInterval.equals(that.updateLockInterval())
          && this.concurrencyServiceUrl.equals(that.concurrencyServiceUrl())
          && this.lockId.equals(that.lockId())
          && this.lockSequenceToken.equals(that.lockSequenceToken())
          && this.lock.equals(that.lock());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then xors in one field's hash, using 0 for a null
    // instance; starting from 1, the first step gives 1000003, and later products wrap around in
    // int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (concurrencyInstance == null) ? 0 : concurrencyInstance.hashCode();
    h$ *= 1000003;
    h$ ^= updateLockInterval.hashCode();
    h$ *= 1000003;
    h$ ^= concurrencyServiceUrl.hashCode();
    h$ *= 1000003;
    h$ ^= lockId.hashCode();
    h$ *= 1000003;
    h$ ^= lockSequenceToken.hashCode();
    h$ *= 1000003;
    h$ ^= lock.hashCode();
    return h$;
  }
}
