/*
 * Immutable value holding one nullable localized string, with value-based equality and a builder
 * that never rejects input.
 */
package it.mediaset.lab.player.kit.config;

import app.color.ValueHelpers;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_LocalizedStrings extends LocalizedStrings {

  private final String currentlyPlayingOnDevice;

  /**
   * Private, so instances come only from Builder.build.
   */
  private AutoValue_LocalizedStrings(
      @Nullable String currentlyPlayingOnDevice) {
    this.currentlyPlayingOnDevice = currentlyPlayingOnDevice;
  }

  @Override
  @Nullable
  public String currentlyPlayingOnDevice() {
    return currentlyPlayingOnDevice;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any LocalizedStrings implementation and compares through its accessor, and
    // two nulls count as equal.
    if (o instanceof LocalizedStrings) {
      LocalizedStrings that = (LocalizedStrings) o;
      String other = that.currentlyPlayingOnDevice();
      if (currentlyPlayingOnDevice == null) {
        return other == null;
      }
      return currentlyPlayingOnDevice.equals(other);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null string hashes as 0, so an empty instance hashes to 0 ^ 1000003 = 1000003. This keeps
    // equal instances hashing alike.
    return (currentlyPlayingOnDevice == null ? 0 : currentlyPlayingOnDevice.hashCode()) ^ 1000003;
  }

  @Override
  public String toString() {
    return ValueHelpers.appendToString(
        new StringBuilder("LocalizedStrings{currentlyPlayingOnDevice="), currentlyPlayingOnDevice, "}");
  }

  public static final class Builder extends LocalizedStrings.Builder {
    private String currentlyPlayingOnDevice;

    /**
     * There is no required-field check here, so an unset string builds an instance that holds
     * null.
     */
    @Override
    public LocalizedStrings build() {
      return new AutoValue_LocalizedStrings(
          currentlyPlayingOnDevice);
    }


    @Override
    public LocalizedStrings.Builder currentlyPlayingOnDevice(String currentlyPlayingOnDevice) {
      this.currentlyPlayingOnDevice = currentlyPlayingOnDevice;
      return this;
    }
  }

}
