/*
 * An immutable value holding three nullable strings: an id, a sequence token and an encrypted
 * lock. SmilLockResponse holds one as its updateResponse, so this class's equals and hashCode feed
 * into the comparison and hashing of that outer value.
 */
package it.mediaset.lab.player.kit.internal;

import app.color.ValueHelpers;

import androidx.annotation.Nullable;

final class AutoValue_SmilLockResult extends SmilLockResult {

  private final String id;

  private final String sequenceToken;

  private final String encryptedLock;

  /**
   * Stores each argument as given, without null checks.
   */
  public AutoValue_SmilLockResult(
      @Nullable String id,
      @Nullable String sequenceToken,
      @Nullable String encryptedLock) {
    this.id = id;
    this.sequenceToken = sequenceToken;
    this.encryptedLock = encryptedLock;
  }

  @Override
  @Nullable
  public String id() {
    return id;
  }

  @Override
  @Nullable
  public String sequenceToken() {
    return sequenceToken;
  }

  @Override
  @Nullable
  public String encryptedLock() {
    return encryptedLock;
  }

  @Override
  public String toString() {
    return ValueHelpers.appendAndClose(new StringBuilder("SmilLockResult{id=")
        .append(id).append(", sequenceToken=")
        .append(sequenceToken).append(", encryptedLock="),
        encryptedLock, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmilLockResult) {
      SmilLockResult that = (SmilLockResult) o;
      // Compares field by field through the other object's accessors, so any SmilLockResult with
      // equal strings counts as equal. A null field matches only a null field.
      return (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.sequenceToken == null ? that.sequenceToken() == null : this.sequenceToken.equals(that.sequenceToken()))
           && (this.encryptedLock == null ? that.encryptedLock() == null : this.encryptedLock.equals(that.encryptedLock()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as the response hash. With all three fields null, h is 1 multiplied by
    // 1000003 three times, in int arithmetic that wraps on overflow.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (sequenceToken == null) ? 0 : this.sequenceToken.hashCode();
    h *= 1000003;
    h ^= (encryptedLock == null) ? 0 : this.encryptedLock.hashCode();
    return h;
  }

}
