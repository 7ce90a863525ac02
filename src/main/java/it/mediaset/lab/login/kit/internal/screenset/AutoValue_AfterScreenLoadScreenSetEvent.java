/*
 * Concrete immutable form of AfterScreenLoadScreenSetEvent, with null-safe equality and hashing on
 * its single currentScreen field.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

final class AutoValue_AfterScreenLoadScreenSetEvent extends AfterScreenLoadScreenSetEvent {

  private final String currentScreen;

  AutoValue_AfterScreenLoadScreenSetEvent(
      @Nullable String currentScreen) {
    this.currentScreen = currentScreen;
  }

  @Nullable
  @Override
  public String currentScreen() {
    return currentScreen;
  }

  @Override
  public String toString() {
    return "AfterScreenLoadScreenSetEvent{"
        + "currentScreen=" + currentScreen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AfterScreenLoadScreenSetEvent) {
      AfterScreenLoadScreenSetEvent that = (AfterScreenLoadScreenSetEvent) o;
      // Two events with a null currentScreen are equal, and a null never equals a non-null screen.
      return ((this.currentScreen == null) ? (that.currentScreen() == null) : this.currentScreen.equals(that.currentScreen()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null screen contributes 0, giving a hash of exactly 1000003; otherwise the hash is 1000003
    // XOR the string's hash.
    h ^= (currentScreen == null) ? 0 : this.currentScreen.hashCode();
    return h;
  }

}
