/*
 * Concrete immutable form of BeforeScreenLoadScreenSetEvent holding the current and next screen
 * names, both nullable, with value equality and hashing.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

final class AutoValue_BeforeScreenLoadScreenSetEvent extends BeforeScreenLoadScreenSetEvent {

  private final String currentScreen;
  private final String nextScreen;

  AutoValue_BeforeScreenLoadScreenSetEvent(
      @Nullable String currentScreen,
      @Nullable String nextScreen) {
    this.currentScreen = currentScreen;
    this.nextScreen = nextScreen;
  }

  @Nullable
  @Override
  public String currentScreen() {
    return currentScreen;
  }

  @Nullable
  @Override
  public String nextScreen() {
    return nextScreen;
  }

  @Override
  public String toString() {
    return "BeforeScreenLoadScreenSetEvent{"
        + "currentScreen=" + currentScreen + ", "
        + "nextScreen=" + nextScreen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BeforeScreenLoadScreenSetEvent) {
      BeforeScreenLoadScreenSetEvent that = (BeforeScreenLoadScreenSetEvent) o;
      // Both names must match, with null matching only null, so events that differ only in
      // nextScreen are unequal.
      return ((this.currentScreen == null) ? (that.currentScreen() == null) : this.currentScreen.equals(that.currentScreen()))
           && ((this.nextScreen == null) ? (that.nextScreen() == null) : this.nextScreen.equals(that.nextScreen()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked case with both names null: h goes from 1 to 1000003 XOR 0, then to 1000003 * 1000003
    // XOR 0. That product overflows int and wraps, which does no harm for a hash.
    int h = 1;
    h *= 1000003;
    h ^= (currentScreen == null) ? 0 : this.currentScreen.hashCode();
    h *= 1000003;
    h ^= (nextScreen == null) ? 0 : this.nextScreen.hashCode();
    return h;
  }

}
