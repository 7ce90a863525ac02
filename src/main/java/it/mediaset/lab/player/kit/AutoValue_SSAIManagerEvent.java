/*
 * Immutable event record with a required event string, an optional androidx Pair of two strings
 * and an optional Throwable, compared by value.
 */
package it.mediaset.lab.player.kit;

import androidx.core.util.Pair;

final class AutoValue_SSAIManagerEvent extends SSAIManagerEvent {

  /**
   * Unlike the other value classes here, the fields are private and the constructor is
   * package-private. Instances therefore come only from code in this package and are read through
   * the accessors.
   */
  private final String event;

  private final Pair<String, String> adUrl;

  private final Throwable error;

  AutoValue_SSAIManagerEvent(
      String event,
      Pair<String, String> adUrl,
      Throwable error) {
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
    this.adUrl = adUrl;
    this.error = error;
  }

  @Override
  public String event() {
    return event;
  }

  @Override
  public Pair<String, String> adUrl() {
    return adUrl;
  }

  @Override
  public Throwable error() {
    return error;
  }

  @Override
  public final String toString() {
    return "SSAIManagerEvent{"
        + "event=" + event + ", "
        + "adUrl=" + adUrl + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SSAIManagerEvent) {
      SSAIManagerEvent that = (SSAIManagerEvent) o;
      // error uses Throwable equality, which is identity because Throwable does not override
      // equals. Two events carrying separate but identical exceptions are therefore unequal.
      return this.event.equals(that.event())
          && (this.adUrl == null ? that.adUrl() == null : this.adUrl.equals(that.adUrl()))
          && (this.error == null ? that.error() == null : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= event.hashCode();
    h$ *= 1000003;
    // adUrl hashing relies on Pair.hashCode, and a null pair or null error adds 0.
    h$ ^= (adUrl == null) ? 0 : adUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    return h$;
  }

}
